/*
 * Validates one of two first-run forms when its Next button is tapped, saves what it holds and
 * replaces the form with the next screen. On the welcome path, the trimmed name goes to
 * App.preferences, a broadcast goes to AlarmReceiverDatabase and OnBoardActivity opens. On the
 * other path, size, weight and age are parsed into the SizeWeightAddDataActivity's own fields, the
 * sex goes to App.preferences and a dated record is added through App.database before
 * ImcImgActivity opens. A failed check shows an error toast and returns, so nothing is written.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dfmv.sevenworkout.FirstLaunch.OnBoardActivity;
import dfmv.sevenworkout.FirstLaunch.WelcomeActivity;
import dfmv.sevenworkout.ImcImgActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.Receiver.AlarmReceiverDatabase;
import dfmv.sevenworkout.SizeWeightAddDataActivity;
import dfmv.sevenworkout.WorkApp.App;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Next button shared by two forms: mode 0 casts screen to WelcomeActivity, any other value casts
 * it to SizeWeightAddDataActivity. A mismatched pair throws ClassCastException.
 */
public final class NextButtonClickListener implements View.OnClickListener {
    /**
     * Its runtime type is only checked by the cast inside onClick, so a wrong pairing with mode
     * surfaces on the first tap rather than at construction.
     */
    public final AppCompatActivity screen;
    public final int mode;

    public NextButtonClickListener(AppCompatActivity screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Only the cast picks the welcome form's fields; the name must be non-blank before
                // the goal flag is even looked at.
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.screen;
                // A name and one goal are both required; the goal text is stored by the switches.
                if (!App.hasText(welcomeActivity.nameField)) {
                    App.showErrorToast(welcomeActivity.getResources().getString(R.string.pleaseEnterYourName));
                    return;
                }
                if (!welcomeActivity.goalSelected) {
                    App.showErrorToast(welcomeActivity.getResources().getString(R.string.pleaseSelectGoal));
                    return;
                }
                // commit() writes synchronously, so the name is stored before this screen finishes
                // and the next one reads it.
                App.preferences.edit().putString("UserName", welcomeActivity.nameField.getText().toString().trim()).commit();
                // Starts the daily notification chain, which nothing else starts.
                welcomeActivity.sendBroadcast(new Intent(welcomeActivity, AlarmReceiverDatabase.class));
                // Finishing first takes the form off the back stack, so Back from the next screen
                // does not return to it.
                welcomeActivity.finish();
                welcomeActivity.startActivity(new Intent(welcomeActivity, OnBoardActivity.class));
                break;
            default:
                SizeWeightAddDataActivity addDataActivity = (SizeWeightAddDataActivity) this.screen;
                // Size, weight, age and one of the two sex boxes are all required.
                if (!App.hasText(addDataActivity.sizeInput) || !App.hasText(addDataActivity.weightInput)
                        || !App.hasText(addDataActivity.ageInput)
                        || (!addDataActivity.maleCheck.isChecked() && !addDataActivity.femaleCheck.isChecked())) {
                    App.showErrorToast(addDataActivity.getResources().getString(R.string.fillAllFields));
                    return;
                }
                // hasText only proves the fields are non-empty; the trimmed text must also parse
                // as a number, or parseFloat and parseInt throw NumberFormatException.
                addDataActivity.sizeCm = Float.parseFloat(addDataActivity.sizeInput.getText().toString().trim());
                addDataActivity.weightKg = Float.parseFloat(addDataActivity.weightInput.getText().toString().trim());
                addDataActivity.age = Integer.parseInt(addDataActivity.ageInput.getText().toString().trim());
                // If both boxes are checked, the male box is tested first and "M" is stored.
                addDataActivity.userSex = addDataActivity.maleCheck.isChecked() ? "M" : "F";
                // Today's date as year-month-day text in the device's default time zone, the
                // format addImcImg expects.
                addDataActivity.lastDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                App.preferences.edit().putString("userSex", addDataActivity.userSex).commit();
                // The same values kept on the activity are written as a new record; the id that
                // addImcImg returns is not used.
                App.database.addImcImg(addDataActivity.sizeCm, addDataActivity.weightKg, addDataActivity.age, addDataActivity.lastDate);
                addDataActivity.finish();
                addDataActivity.startActivity(new Intent(addDataActivity, ImcImgActivity.class));
                break;
        }
    }
}
