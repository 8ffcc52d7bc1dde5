/*
 * Lists the saved reminders in a vertical RecyclerView through ReminderAdapter, with a floating
 * add button that hides while scrolling down. onCreate wires the add listener and scroll
 * behaviour, loads reminders from the database into the adapter, and shows a toast when the list
 * is empty. Views are inflated through ViewPump's wrapped context, and back returns to
 * HomeActivity.
 */
package dfmv.sevenworkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.listeners.MyRemindersAddClickListener;

import adapters.ReminderAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MyRemindersActivity extends AppCompatActivity implements ReminderAdapter.ReminderListener
{
    public static final int ZERO = 0;

    public ArrayList reminders;
    public RecyclerView remindersList;
    public android.view.View addReminderView;
    public FloatingActionButton addReminderButton;
    public ReminderAdapter reminderAdapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminders);
        View root = getWindow().getDecorView();
        remindersList = root.findViewById(R.id.rvSchemes);

        // Both fields hold the same view: the typed one is needed for hide and show, the plain one
        // carries the click listener.
        addReminderButton = root.findViewById(R.id.addReminder);
        addReminderView = root.findViewById(R.id.addReminder);
        addReminderView.setOnClickListener(new MyRemindersAddClickListener(this));

        // Hide the add button while scrolling down, show it again when scrolling up
        remindersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Guarding on the current visibility prevents
                // repeated hide or show calls on every scroll event.
                if (dy > ZERO && addReminderButton.getVisibility() == View.VISIBLE) {
                    addReminderButton.hide();
                } else if (dy < ZERO && addReminderButton.getVisibility() != View.VISIBLE) {
                    addReminderButton.show();
                }
            }
        });

        reminders = App.database.getReminders();

        remindersList.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed both as the context and as the listener for reminder events.
        reminderAdapter = new ReminderAdapter(this, reminders, this);

        remindersList.setAdapter(reminderAdapter);
        int itemCount = reminderAdapter.getItemCount();
        // The count comes from the adapter after it is attached, so an empty database result shows
        // the notice.
        if (itemCount == ZERO) {
            String noRemindersText = getResources().getString(R.string.noReminders);
            Toast.makeText(App.getAppContext(), noRemindersText, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase)
    {
        // Wrapping the base context lets ViewPump intercept the inflation of this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed()
    {
        // The default back handling is not called: this finishes the activity and starts
        // HomeActivity directly.
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }
}
