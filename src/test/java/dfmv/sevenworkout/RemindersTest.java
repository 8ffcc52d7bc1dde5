/*
 * Tests the reminders list, its form and the broadcast receivers behind them. The UI is driven
 * through Screens, and alarms are fired by sending their PendingIntents directly. The first test
 * builds a reminder on custom days, checks its row, the stored days and the habit alarm. It then
 * fires the habit alarm and the reminder alarm on different weekdays and deletes the reminder. The
 * second test fires the new-user alarm and sends the challenge recap broadcast by hand, checking
 * the notifications and the rescheduled times. Weekdays are faked with Screens.setWeekday, which
 * shifts the default time zone, and restoreZone puts the zone back after each test.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import dfmv.sevenworkout.Receiver.AlarmReceiver2;
import dfmv.sevenworkout.Receiver.AlarmReceiverDefiRecap;
import dfmv.sevenworkout.Receiver.AlarmReceiverHabit;
import dfmv.sevenworkout.Receiver.AlarmReceiverNewUser;
import dfmv.sevenworkout.WorkApp.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Captured when JUnit builds this instance for a test, before that test shifts the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Without this, a zone shifted by setWeekday would carry over into later tests in the same
        // JVM.
        TimeZone.setDefault(zone);
    }

    @Test
    public void addSportMondayThursdayNotifiesOnMondayOnlyThenDelete() {
        Activity home = Screens.signUp("Alice");
        Screens.click(home, R.id.btReminders);
        Activity list = Screens.next(home);
        assertEquals(Screens.string(R.string.noReminders), Screens.toast());
        Screens.click(list, R.id.addReminder);
        Activity form = Screens.next(list);
        Screens.type(form, R.id.schemeDesc, "Run");
        Screens.click(form, R.id.getHour);
        TimePickerDialog picker = (TimePickerDialog) Screens.dialog();
        // Sets the picker to 00:05 before the positive button hands the time to the form.
        picker.updateTime(0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 2, 2);
        Screens.idle();
        AlertDialog boxes = (AlertDialog) Screens.dialog();
        check(boxes, R.string.monday);
        check(boxes, R.string.thursday);
        boxes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();

        // Saving without a name shows errorScheme and starts no screen.
        Screens.click(form, R.id.saveScheme);
        assertEquals(Screens.string(R.string.errorScheme), Screens.toast());
        assertNull(shadowOf(form).getNextStartedActivity());
        Screens.type(form, R.id.schemeName, "Sport");
        Screens.click(form, R.id.saveScheme);
        list = Screens.next(form);
        View row = ((RecyclerView) list.findViewById(R.id.rvSchemes)).getChildAt(0);
        assertEquals("Sport", text(row, R.id.row_item));
        // The row shows the hour without padding, while time() formats the alarm with HH:mm, so
        // the same 00:05 reads "0:05" here and "00:05" below.
        assertEquals("0:05", text(row, R.id.date));
        assertEquals(Screens.string(R.string.day, Screens.string(R.string.personalised)), text(row, R.id.duration));
        // The chosen days are stored as comma-joined short names in week order.
        assertEquals("Mon,Thu", App.database.getReminders().get(0).days);
        ScheduledAlarm habit = alarm(AlarmReceiverHabit.class);
        assertEquals("00:05", time(habit));

        // 00:05 has passed today, so the run sets the reminder for tomorrow, not for at once.
        fire(habit);
        ScheduledAlarm reminder = alarm(AlarmReceiver2.class);
        assertEquals("00:05", time(reminder));
        assertTrue(reminder.getTriggerAtMs() > System.currentTimeMillis());
        // Tuesday is not one of the chosen days, so firing the alarm posts nothing; on Monday it
        // posts the reminder titled with its name.
        Screens.setWeekday(Calendar.TUESDAY);
        fire(reminder);
        assertTrue(notifications().isEmpty());
        Screens.setWeekday(Calendar.MONDAY);
        fire(reminder);
        assertEquals("Sport", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // Deleting asks for confirmation; the positive button removes the row from the database
        // and the list and cancels the reminder alarm.
        row.findViewById(R.id.ivDelete).performClick();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(App.database.getReminders().isEmpty());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rvSchemes)).getChildCount());
        assertNull(alarm(AlarmReceiver2.class));
        // an alarm already on its way for the deleted reminder notifies nothing
        fire(reminder);
        // The count stays at the single notification posted on Monday.
        assertEquals(1, notifications().size());
    }

    @Test
    public void newUserAndChallengeRecapReceiversNotify() {
        Screens.signUp("Alice");
        fire(alarm(AlarmReceiverNewUser.class));
        // Reads the notification posted under id 42; its text starts with the user's name and a
        // comma.
        assertTrue(text(42).startsWith("Alice, "));
        // After firing, the new-user receiver schedules itself again for 17:00.
        assertEquals("17:00", time(alarm(AlarmReceiverNewUser.class)));

        Context context = App.getAppContext();
        // The recap receiver posts under the id passed as NotificationId, which is why 472 is
        // looked up below.
        Intent recap = new Intent(context, AlarmReceiverDefiRecap.class).putExtra("NotificationId", 472);
        context.sendBroadcast(recap);
        Screens.idle();
        // With no challenge progress stored, nothing is posted, yet the next recap is still
        // scheduled for 16:30.
        assertNull(shadowOf(manager()).getNotification(472));
        assertEquals("16:30", time(alarm(AlarmReceiverDefiRecap.class)));
        // Day 3 of a challenge makes the next recap post two lines: the trimmed greeting and the
        // day line.
        App.preferences.edit().putInt("lastDayUnlockedabs", 3).commit();
        context.sendBroadcast(recap);
        Screens.idle();
        String[] lines = text(472).split("\n");
        assertEquals(Screens.string(R.string.remindChallenges, "Alice").trim(), lines[0]);
        assertEquals(Screens.string(R.string.day2, 3) + " " + Screens.string(R.string.sc2), lines[1]);
        assertEquals("16:30", time(alarm(AlarmReceiverDefiRecap.class)));
    }

    /** Ticks the day box with the given label in the dialog. */
    private static void check(AlertDialog dialog, int label) {
        ArrayList<View> boxes = new ArrayList<>();
        // Searches the whole dialog view tree for the label text and casts the first match to a
        // CheckBox.
        dialog.getWindow().getDecorView().findViewsWithText(boxes, Screens.string(label), View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) boxes.get(0)).setChecked(true);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ScheduledAlarm alarm(Class<?> receiver) {
        for (ScheduledAlarm a : shadowOf((AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return a;
            }
        }
        return null;
    }

    /** Delivers the alarm's broadcast, as the system does when it goes off. */
    private static void fire(ScheduledAlarm alarm) {
        try {
            alarm.operation.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            // Turns a cancelled PendingIntent into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
        // Runs the work the receiver posted to the main looper, so the notifications and alarms
        // exist before the next assertion.
        Screens.idle();
    }

    /** The local time the alarm goes off at, as "HH:mm". */
    private static String time(ScheduledAlarm alarm) {
        // setWeekday shifts the zone by whole days, for example 86,400,000 ms for one day, so the
        // hour and minute shown here do not change.
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(alarm.getTriggerAtMs()));
    }

    private static String text(int notificationId) {
        return shadowOf(manager()).getNotification(notificationId).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static NotificationManager manager() {
        return (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Every notification the shadow NotificationManager holds, in posting order.
     */
    private static List<Notification> notifications() {
        return shadowOf(manager()).getAllNotifications();
    }
}
