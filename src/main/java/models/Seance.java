package models;

/**
 * A row of seanceTable, a workout the user built. Times are in seconds; muscles is "noMuscles"
 * or a comma-separated list of muscle keys.
 */
public class Seance {

    public int id;
    public int restTime;
    public int executionTime;
    /**
     * Stored in seconds; ShopClickListener multiplies the typed minutes by 60.
     */
    public int length;
    public String name;
    /**
     * Null in a new Seance, so DatabaseHelper keeps the 'noMuscles' default.
     */
    public String muscles;

    public Seance() {
    }
}
