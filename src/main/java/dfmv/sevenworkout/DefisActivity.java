/*
 * Lists the twelve challenges and opens the chosen one in Defi30DaysListActivity. onCreate builds
 * a fixed list of Scheme objects, binds it to a SchemeAdapter that reports a chosen position back
 * through onLaunch, and loads a banner ad unless the user is premium. onLaunch checks the trophy
 * requirement, then openChallenge checks the limited-version flag. If both pass, it closes this
 * list and passes the challenge's muscle and description to the next screen as intent extras.
 */
package dfmv.sevenworkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapters.SchemeAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.DefisShareListener;
import app.ui.listeners.DefisShopNavigateListener;
import app.ui.listeners.NoOpCallback;
import app.ui.listeners.NoOpDialogListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import models.Scheme;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class DefisActivity extends AppCompatActivity implements SchemeAdapter.SchemeListener {

    public RecyclerView recyclerView;
    public SchemeAdapter adapter;
    /**
     * A raw list whose elements are all Scheme, so each read is cast; positions match the adapter
     * rows.
     */
    public ArrayList challenges;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defis);

        //initialisation des éléments visuels
        View rootView = this.getWindow().getDecorView();
            recyclerView = rootView.findViewById(R.id.rvSeances);
            adView = rootView.findViewById(R.id.adView);

        //Paramétrage des objets Défis
        challenges = new ArrayList<>();

        //On envoie au challenge son numéro, le nom du defi, la description, le muscle travaillé et le nombre de trophées nécessaires
        getResources().getString(R.string.stuffA);
        // The muscle is a real muscle name, "fullBody", which makes Defi30DaysListActivity accept
        // every exercise, or one of the markers "SPECIAL" and "SPECIAL2", which make it draw a
        // muscle at random.
        challenges.add(new Scheme(0,getResources().getString(R.string.sc0),getResources().getString(R.string.scdefd0),"fullBody",0));

        getResources().getString(R.string.stuffA);
        // Only the two special challenges need trophies, 50 and 100; every other challenge uses 0
        // and opens without the check.
        challenges.add(new Scheme(1,getResources().getString(R.string.challSpecial1),getResources().getString(R.string.challSpecial1Desc),"SPECIAL",50));
        getResources().getString(R.string.stuffA);
        challenges.add(new Scheme(2,getResources().getString(R.string.sc1),getResources().getString(R.string.scdefd1),"cuisses",0));
        getResources().getString(R.string.stuffB);
        challenges.add(new Scheme(3,getResources().getString(R.string.sc2),getResources().getString(R.string.scdefd2),"abs",0));
        getResources().getString(R.string.stuffA);
        challenges.add(new Scheme(4,getResources().getString(R.string.sc3),getResources().getString(R.string.scdefd3),"pecs",0));
        getResources().getString(R.string.stuffA);
        // Reuses the challSpecial1 title with its own description.
        challenges.add(new Scheme(5,getResources().getString(R.string.challSpecial1),getResources().getString(R.string.challSpecial2Desc),"SPECIAL2",100));
        getResources().getString(R.string.stuffC);
        challenges.add(new Scheme(6,getResources().getString(R.string.sc4),getResources().getString(R.string.scdefd4),"fesses",0));
        getResources().getString(R.string.stuffA);
        challenges.add(new Scheme(7,getResources().getString(R.string.sc5),getResources().getString(R.string.scdefd5),"bras",0));
        getResources().getString(R.string.stuffB);
        challenges.add(new Scheme(8,getString(R.string.sc6),getString(R.string.scdefd6),"epaules",0));
        getResources().getString(R.string.stuffB);
        challenges.add(new Scheme(9,getString(R.string.sc7),getString(R.string.scdefd7),"dorsaux",0));
        getResources().getString(R.string.stuffB);
        challenges.add(new Scheme(10,getString(R.string.sc8),getString(R.string.scdefd8),"mollets",0));
        getResources().getString(R.string.stuffB);
        challenges.add(new Scheme(11,getString(R.string.sc9),getString(R.string.scdefd9),"lombaires",0));


        //Paramétrage du Layout du RecyclerView
        adapter = new SchemeAdapter(this,challenges,true,false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.listener = this;

        // Non-premium users get the SDK initialised and a banner loaded; premium users get the
        // view set to GONE, so it takes no space.
        if(!App.preferences.getBoolean("premiumUser",false)){
            MobileAds.initialize(this, new NoOpCallback());
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);

        }else{
            adView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // Back returns explicitly to HomeActivity, since this screen is what
        // Defi30DaysListActivity restarts on its own back press.
        super.onBackPressed();
        this.finish();
        Intent i = new Intent(DefisActivity.this, HomeActivity.class);
        startActivity(i);
    }

    @Override
    public final void onLaunch(final int position) {
        // A challenge is blocked only when it needs trophies, the exoDone count is below that need
        // and the app has not been shared. Challenge 5 needs 100, so exoDone 80 with no share
        // shows the dialog, while 100 or more, or a share, opens it.
        if(((Scheme)challenges.get(position)).requiredTrophies >0 && App.preferences.getInt("exoDone",0) < ((Scheme)challenges.get(position)).requiredTrophies && !App.preferences.getBoolean("shareAppNewTricks",false) ) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(DefisActivity.this);
            builder.setTitle(getResources().getString(R.string.info));
            builder.setMessage(getResources().getString(R.string.trophyNeeded, ((Scheme) challenges.get(position)).requiredTrophies));
            // A null listener leaves the cancel button to just close the dialog.
            builder.setNegativeButton(getResources().getString(R.string.cancel),null);
            builder.setPositiveButton(getResources().getString(R.string.shareApp), new DefisShareListener(this));
            builder.show();


        }else{
            openChallenge(position);
        }
    }



    public final void openChallenge(int position) {
        // In the limited version no challenge opens; a dialog offers cancel or buy instead.
        if(App.preferences.getBoolean("limitedVersion",false)) {
            AlertDialog.Builder limitMessage;
            limitMessage = new AlertDialog.Builder(DefisActivity.this);
            // The message is formatted with the stored user name or a fallback.
            // setCancelable(false) stops back presses and outside touches, so the user must press
            // a button.
            limitMessage.setMessage(getResources().getString(R.string.tryEnded, App.preferences.getString("UserName", "Jean")))
                    .setTitle(getResources().getString(R.string.info)).setCancelable(false)
                    .setNegativeButton(getResources().getString(R.string.cancel), new NoOpDialogListener())
                    .setPositiveButton(getResources().getString(R.string.buy), new DefisShopNavigateListener(DefisActivity.this));
            AlertDialog message2 = limitMessage.create();
            message2.show();
        }else {


                    // This list finishes first; Defi30DaysListActivity restarts it when the user
                    // goes back.
                    finish();
                    Intent toActivity = new Intent(DefisActivity.this, Defi30DaysListActivity.class);
                    Scheme selectedChallenge =  (Scheme) challenges.get(position);
                    // These extra keys must match the ones Defi30DaysListActivity.onCreate reads.
                    toActivity.putExtra("muscleWorkedDefi30", selectedChallenge.muscle);
                    toActivity.putExtra("descDefi", selectedChallenge.description);
                    startActivity(toActivity);

        }
    }





}
