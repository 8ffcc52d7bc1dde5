/*
 * Builds the four tables on first open and copies rows to and from Trophy, Seance, ReminderEntry
 * and UserRecord objects. Each read queries by table name, copies every row into a new object by
 * looking up columns by name, and closes its cursor in a finally block, so the cursor is released
 * even when a lookup throws or a method returns early. Seance inserts and updates share one
 * ContentValues builder, so both write the same columns and neither writes the id.
 */
package models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one SQLite database: trophies, the user's seances, reminders and the size/weight
 * records (imcImg). The screens also query these tables directly by name.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name under the app's databases directory; SQLiteOpenHelper creates it on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public static final String DATABASE_NAME = "sevenWorkout.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it makes it call
     * onUpgrade on existing installs.
     */
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, inside the helper's transaction.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // idTrophy is not AUTOINCREMENT: its values come from the Trophy objects, which lets
        // addTrophy be called again with the same list without creating duplicates.
        db.execSQL("CREATE TABLE trophy (idTrophy INTEGER PRIMARY KEY, nameTrophy TEXT, noteTrophy TEXT, "
                + "unlockTrophy INTEGER NOT NULL DEFAULT 0, nbrforunlock INTEGER NOT NULL DEFAULT 0)");
        // The 'noMuscles' default fills the column whenever an insert leaves muscleSelectedSeance
        // out, as seanceValues does for a null muscles.
        db.execSQL("CREATE TABLE seanceTable (idSeance INTEGER PRIMARY KEY AUTOINCREMENT, nameSeance TEXT, "
                + "restTimeSeance INTEGER, executeTimeSeance INTEGER, lengthSeance INTEGER, "
                + "muscleSelectedSeance TEXT DEFAULT 'noMuscles')");
        db.execSQL("CREATE TABLE remindersTable (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, descrr TEXT, "
                + "jours TEXT, heure INTEGER, minute INTEGER, emptyZoneInt INTEGER DEFAULT 0, emptyZoneStr TEXT, "
                + "showDays TEXT, notifId INTEGER)");
        // idImcImg is an alias for the rowid and addImcImg never sets it, so SQLite assigns each
        // new record's id.
        db.execSQL("CREATE TABLE imcImg (idImcImg INTEGER PRIMARY KEY, userSize REAL, "
                + "userWeight REAL, userAge INTEGER, dateImcImg TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a trophy, locked; a trophy whose id is already stored is kept as it is. */
    public void addTrophy(Trophy trophy) {
        ContentValues values = new ContentValues();
        values.put("idTrophy", trophy.id);
        values.put("nameTrophy", trophy.name);
        values.put("noteTrophy", trophy.note);
        values.put("unlockTrophy", trophy.unlocked);
        values.put("nbrforunlock", trophy.nbrForUnlock);
        // With CONFLICT_IGNORE, an insert whose idTrophy already exists is dropped, so the stored
        // row, including its unlock state, is left unchanged; the -1 that insert then returns is
        // discarded.
        getWritableDatabase().insertWithOnConflict("trophy", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Every stored trophy, ordered by id. */
    public List<Trophy> getTrophies() {
        List<Trophy> trophies = new ArrayList<>();
        // Null columns select every column; sorting by idTrophy gives the list a stable order for
        // row positions.
        Cursor cursor = getReadableDatabase().query("trophy", null, null, null, null, null, "idTrophy");
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column name is
                // missing, and the finally block still closes the cursor.
                Trophy trophy = new Trophy(cursor.getInt(cursor.getColumnIndexOrThrow("idTrophy")),
                        cursor.getString(cursor.getColumnIndexOrThrow("nameTrophy")),
                        cursor.getString(cursor.getColumnIndexOrThrow("noteTrophy")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("nbrforunlock")));
                // The constructor takes no unlock value, so the stored 0 or 1 is set afterwards.
                trophy.unlocked = cursor.getInt(cursor.getColumnIndexOrThrow("unlockTrophy"));
                trophies.add(trophy);
            }
        } finally {
            cursor.close();
        }
        return trophies;
    }

    /** The seance with this id, or null if none is stored. */
    public Seance getSeance(int id) {
        // The id is passed as a bound argument, so the selection text never changes with the
        // value.
        Cursor cursor = getReadableDatabase().query("seanceTable", null, "idSeance = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            // No matching row: moveToFirst is false, null is returned, and the finally block still
            // closes the cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }
            Seance seance = new Seance();
            seance.id = cursor.getInt(cursor.getColumnIndexOrThrow("idSeance"));
            seance.name = cursor.getString(cursor.getColumnIndexOrThrow("nameSeance"));
            seance.restTime = cursor.getInt(cursor.getColumnIndexOrThrow("restTimeSeance"));
            seance.executionTime = cursor.getInt(cursor.getColumnIndexOrThrow("executeTimeSeance"));
            seance.length = cursor.getInt(cursor.getColumnIndexOrThrow("lengthSeance"));
            seance.muscles = cursor.getString(cursor.getColumnIndexOrThrow("muscleSelectedSeance"));
            return seance;
        } finally {
            cursor.close();
        }
    }

    /** Inserts a new seance and returns its id (-1 on failure). A null muscles keeps "noMuscles". */
    public long addSeance(Seance seance) {
        // insert returns the new rowid, or -1 when the insert fails.
        return getWritableDatabase().insert("seanceTable", null, seanceValues(seance));
    }

    /** Writes every field of a stored seance back to its row, found by id. */
    public void saveSeance(Seance seance) {
        // The row is found by seance.id; an id with no row updates nothing and raises no error.
        getWritableDatabase().update("seanceTable", seanceValues(seance), "idSeance = ?",
                new String[]{String.valueOf(seance.id)});
    }

    /**
     * idSeance is never put, so an insert gets a fresh id and an update leaves the stored id as it
     * is.
     */
    private static ContentValues seanceValues(Seance seance) {
        ContentValues values = new ContentValues();
        values.put("nameSeance", seance.name);
        values.put("restTimeSeance", seance.restTime);
        values.put("executeTimeSeance", seance.executionTime);
        values.put("lengthSeance", seance.length);
        // With muscles null, an insert gets the 'noMuscles' default and an update keeps the
        // muscles already stored, for example a saved "chest,legs" survives an edit that leaves
        // muscles null.
        if (seance.muscles != null) {
            values.put("muscleSelectedSeance", seance.muscles);
        }
        return values;
    }

    /** Every stored reminder, ordered by id. */
    public ArrayList<ReminderEntry> getReminders() {
        ArrayList<ReminderEntry> reminders = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("remindersTable", null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                ReminderEntry reminder = new ReminderEntry();
                reminder.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                reminder.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                reminder.description = cursor.getString(cursor.getColumnIndexOrThrow("descrr"));
                // Days are returned as the stored text; no splitting or checking happens here.
                reminder.days = cursor.getString(cursor.getColumnIndexOrThrow("jours"));
                reminder.hour = cursor.getInt(cursor.getColumnIndexOrThrow("heure"));
                reminder.minute = cursor.getInt(cursor.getColumnIndexOrThrow("minute"));
                reminder.emptyZoneInt = cursor.getInt(cursor.getColumnIndexOrThrow("emptyZoneInt"));
                reminder.emptyZoneStr = cursor.getString(cursor.getColumnIndexOrThrow("emptyZoneStr"));
                reminder.daysLabel = cursor.getString(cursor.getColumnIndexOrThrow("showDays"));
                reminder.notifId = cursor.getInt(cursor.getColumnIndexOrThrow("notifId"));
                reminders.add(reminder);
            }
        } finally {
            cursor.close();
        }
        return reminders;
    }

    /** Every size/weight record, oldest (lowest id) first. */
    public ArrayList<UserRecord> getImcImgRecords() {
        ArrayList<UserRecord> records = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("imcImg", null, null, null, null, null, "idImcImg");
        try {
            while (cursor.moveToNext()) {
                // Only size, weight and age are read; dateImcImg stays in the table but is not put
                // into UserRecord.
                records.add(new UserRecord(cursor.getFloat(cursor.getColumnIndexOrThrow("userSize")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("userWeight")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("userAge"))));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /** The number of size/weight records, the size of getImcImgRecords(). */
    public int getImcImgCount() {
        // queryNumEntries counts the rows without loading them; the long count is narrowed to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "imcImg");
    }

    /** Stores a size (cm), weight (kg) and age entry dated date ("yyyy-MM-dd"); returns its id. */
    public long addImcImg(float size, float weight, int age, String date) {
        ContentValues values = new ContentValues();
        values.put("userSize", size);
        values.put("userWeight", weight);
        values.put("userAge", age);
        values.put("dateImcImg", date);
        // Returns the rowid that SQLite assigned, or -1 when the insert fails.
        return getWritableDatabase().insert("imcImg", null, values);
    }
}
