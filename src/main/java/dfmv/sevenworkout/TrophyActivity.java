package dfmv.sevenworkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TrophyAdapter;

import dfmv.sevenworkout.WorkApp.App;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import models.Trophy;

/**
 * Lists the stored trophies with the finished-session count ("exoDone") as progress; binding a
 * row unlocks and stores a trophy whose threshold is reached (TrophyAdapter does that).
 */
public class TrophyActivity extends AppCompatActivity implements TrophyAdapter.TrophyListener {

    /**
     * Read by TrophyAdapter with its own row positions, so it is the list the adapter shows.
     */
    public List<Trophy> trophies;
    public RecyclerView trophyList;
    public TrophyAdapter trophyAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trophy);
        View root = getWindow().getDecorView();
        trophyList = root.findViewById(R.id.rvTrophys);

        // The list is ordered by id. The same list object goes to the adapter, so row positions
        // index it directly.
        trophies = App.database.getTrophies();
        // With no "exoDone" stored, the progress starts at 0.
        trophyAdapter = new TrophyAdapter(this, trophies, this, App.preferences.getInt("exoDone", 0));
        trophyList.setLayoutManager(new LinearLayoutManager(this));
        trophyList.setAdapter(trophyAdapter);
    }

    /**
     * Called by TrophyAdapter when a row's name or image is clicked: shows the trophy's name and
     * note.
     */
    public final void onTrophyClicked(int position, View view) {
        // position comes from the adapter, which shows this same list.
        Trophy trophy = trophies.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(trophy.name);
        builder.setMessage(trophy.note);
        builder.setPositiveButton(getResources().getString(R.string.ok), new OkClickListener());
        builder.show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context is wrapped so that ViewPump's inflation hooks apply to this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // Back always finishes this screen and opens a new Home screen, rather than returning to
        // whatever was below.
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }
}
