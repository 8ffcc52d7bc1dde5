package models;

/**
 * A challenge shown on the challenges screen; requiredTrophies is the number of finished
 * workouts needed to open it (0 = always open).
 */
public class Scheme {

    public int id;
    public String title;
    public String description;
    public String muscle;
    /**
     * This is a count of finished workouts; 0 means the challenge has no requirement.
     */
    public int requiredTrophies;

    public Scheme(int id, String title, String description, String muscle, int requiredTrophies) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.muscle = muscle;
        this.requiredTrophies = requiredTrophies;
    }
}
