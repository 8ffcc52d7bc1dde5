package models;

/**
 * A row of the imcImg table: one size (cm), weight (kg) and age entry.
 */
public class UserRecord {

    /**
     * Read from the userSize column; the record's date is not loaded.
     */
    public float heightCm;
    public float weight;
    public int age;

    public UserRecord(float heightCm, float weight, int age) {
        this.heightCm = heightCm;
        this.weight = weight;
        this.age = age;
    }
}
