package models;

/**
 * A row of the trophy table: unlocked once nbrForUnlock workouts are done; unlocked is 1 when
 * it is, 0 otherwise.
 */
public class Trophy {

    public int id;
    public String name;
    public String note;
    public int nbrForUnlock;
    public int unlocked;

    /**
     * unlocked is not a parameter and starts at 0, so a new trophy is locked.
     */
    public Trophy(int id, String name, String note, int nbrForUnlock) {
        this.id = id;
        this.name = name;
        this.note = note;
        this.nbrForUnlock = nbrForUnlock;
    }
}
