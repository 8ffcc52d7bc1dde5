/*
 * Form for entering height, weight, age and sex, prefilled from the imcImg table and the stored
 * userSex preference when earlier records exist. onCreate reads the row with idImcImg 1, fills the
 * inputs with whole numbers and relabels the next button. It also wires the two checkboxes so that
 * checking one unchecks the other, while NextButtonClickListener handles submission. With no
 * records, noSavedData is set and the inputs stay empty.
 */
package dfmv.sevenworkout;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import dfmv.sevenworkout.WorkApp.App;

import app.ui.listeners.NextButtonClickListener;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SizeWeightAddDataActivity extends AppCompatActivity {

    /**
     * Set to true in onCreate only when the database returns no records.
     */
    public boolean noSavedData = false;
    public EditText sizeInput, weightInput, ageInput;
    public CheckBox maleCheck, femaleCheck;
    /**
     * Starts as "nonBinaire" and is replaced by the stored preference, default "Nothing", when
     * records exist; only "M" and "F" check a box.
     */
    public String userSex;
    public int age;
    public float sizeCm, weightKg;
    public Button nextButton;
    public ArrayList userRecords;
    public String lastDate;
    public View nextButtonView;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_weight_follow);
        View rootView = getWindow().getDecorView();

        sizeInput = rootView.findViewById(R.id.etSize);
        weightInput = rootView.findViewById(R.id.etWeight);
        ageInput = rootView.findViewById(R.id.etAge);
        nextButton = rootView.findViewById(R.id.btNext);
        maleCheck = rootView.findViewById(R.id.cbMale);
        femaleCheck = rootView.findViewById(R.id.cbFemale);

        nextButtonView = rootView.findViewById(R.id.btNext);
        nextButtonView.setOnClickListener(new NextButtonClickListener(this, 1));

        userRecords = App.database.getImcImgRecords();

        userSex = "nonBinaire";

        if (App.database.getImcImgRecords().size() > 0) {
            // Reads the row whose idImcImg is 1, however many records exist.
            Cursor c = App.database.getReadableDatabase().query(
                    "imcImg",
                    new String[]{"idImcImg", "userSize", "userWeight", "userAge", "dateImcImg"},
                    "idImcImg"+"=?",
                    new String[]{String.valueOf(1)}, null, null, null, null);
            float savedSize;
            float savedWeight;
            int savedAge;
            try {
                if (c != null) {
                    // moveToFirst positions the cursor on that row before the column reads;
                    // finally closes the cursor even when a read throws.
                    c.moveToFirst();
                }
                c.getInt(c.getColumnIndex("idImcImg"));
                savedSize = c.getFloat(c.getColumnIndex("userSize"));
                savedWeight = c.getFloat(c.getColumnIndex("userWeight"));
                savedAge = c.getInt(c.getColumnIndex("userAge"));
                c.getString(c.getColumnIndex("dateImcImg"));
            } finally {
                c.close();
            }

            ageInput.setText(String.valueOf(savedAge));
            // The (int) casts drop decimals, so a stored 175.8 appears as 175.
            sizeInput.setText(String.valueOf((int)savedSize));
            weightInput.setText(String.valueOf((int)savedWeight));
            userSex = App.preferences.getString("userSex", "Nothing");
            nextButton.setText(getResources().getString(R.string.add));

        } else {
            noSavedData = true;
        }

        /******** DEFAULT SEX SELECTION _ MANAGE CHEKBOX CLICK ********/

        if (!userSex.equals("nonBinaire")) {
            if (userSex.equals("M")) {
                maleCheck.setChecked(true);
            } else if (userSex.equals("F")) {
                femaleCheck.setChecked(true);
            }
        }

        if (maleCheck.isChecked()) {
            femaleCheck.setChecked(false);
        } else if (femaleCheck.isChecked()) {
            maleCheck.setChecked(false);
        }

        // Listeners are attached after the initial checks, so prefilling never fires them;
        // afterwards, checking one box clears the other, while unchecking leaves the other alone.
        femaleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) maleCheck.setChecked(false);
            }
        });

        maleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) femaleCheck.setChecked(false);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        // Back always finishes this screen and returns to ImcImgActivity.
        startActivity(new Intent(SizeWeightAddDataActivity.this, ImcImgActivity.class));
    }
}
