/*
 * A form for a session's name, length, execution time and rest time. The next button is handled by
 * ShopClickListener. When started with the fromUpdateSeance extra, it loads the stored session by
 * id, fills in the fields and sets editing to true.
 */
package dfmv.sevenworkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.ui.listeners.ShopClickListener;

import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import models.Seance;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class NewSeanceActivity extends AppCompatActivity {

    // FOR THE SCHEME LAYOUT
    public EditText schemeName;
    public EditText schemeLength;
    public EditText executeTime;
    public EditText restTime;

    public int seanceId;

    public int executeTimeValue;
    public int restTimeValue;

    public String seanceName;

    /**
     * True only when the form was opened to update an existing session.
     */
    public boolean editing = false;

    public Seance seance;

    public View nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_seance);

        View decorView = getWindow().getDecorView();

        schemeLength = decorView.findViewById(R.id.seanceLength);
        schemeName = decorView.findViewById(R.id.etSeanceName);
        executeTime = decorView.findViewById(R.id.executeTime);
        restTime = decorView.findViewById(R.id.restTime);
        Button createScheme = decorView.findViewById(R.id.bShop);

        nextButton = decorView.findViewById(R.id.bShop);

        nextButton.setOnClickListener(new ShopClickListener(this));

        boolean fromUpdateSeance = getIntent().getBooleanExtra("fromUpdateSeance", false);

        if (fromUpdateSeance) {
            // When the idSeanceCreated extra is missing, the lookup uses id 0.
            seance = App.database.getSeance(getIntent().getIntExtra("idSeanceCreated", 0));

            schemeName.setText(seance.name);
            // The stored length is divided by 60 for display with integer division: 420 shows as
            // 7, and 450 also shows as 7.
            schemeLength.setText(String.valueOf(seance.length/ 60));
            executeTime.setText(String.valueOf(seance.executionTime));
            restTime.setText(String.valueOf(seance.restTime));

            editing = true;
        }
    }

    /**
     * Trims before measuring, so a field holding only spaces counts as empty.
     */
    public final boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * After finishing, this opens the session list explicitly, so back always returns there.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        startActivity(new Intent(this, MySeancesActivity.class));
    }

}
