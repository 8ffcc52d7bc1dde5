package models;

import java.io.Serializable;

/**
 * One exercise of a workout: its video (a raw resource id), name, worked muscles, equipment and
 * joints. Serializable because the list travels as the "listExo" extra.
 */
public class WorkoutSession implements Serializable {

    public int videoResId;
    public String name;
    public String muscles;
    public String equipment;
    public String joints;

    /**
     * Every field must be serializable for the "listExo" extra; here they are an int and strings.
     */
    public WorkoutSession(int videoResId, String name, String muscles, String equipment, String joints) {
        this.videoResId = videoResId;
        this.name = name;
        this.muscles = muscles;
        this.equipment = equipment;
        this.joints = joints;
    }
}
