package models;

/**
 * A row of remindersTable. days is a comma-separated list of "Mon".."Sun", daysLabel the text
 * shown for it; notifId is the notification id and the alarm's request code.
 */
public class ReminderEntry {

    public int id;
    /**
     * notifId is its own column, separate from the row id, and it is used both as the notification
     * id and as the alarm's request code.
     */
    public int notifId;
    public int hour;
    public int minute;
    public int emptyZoneInt;
    public String name;
    public String description;
    public String days;
    public String daysLabel;
    public String emptyZoneStr;

    public ReminderEntry() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDays() {
        return days;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getEmptyZoneInt() {
        return emptyZoneInt;
    }

    public String getEmptyZoneStr() {
        return emptyZoneStr;
    }

    /**
     * The getter is named after the showDays column and returns daysLabel.
     */
    public String getShowDays() {
        return daysLabel;
    }

    public int getNotifId() {
        return notifId;
    }
}
