/*
 * Handles a button click on one of two screens, chosen by the kind given at construction. Kind 0
 * regenerates a workout on the home screen and shows its dialog. Any other kind mails the feedback
 * form. Each branch casts the stored screen, so the screen must be the activity type that matches
 * its kind, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;
import dfmv.sevenworkout.WorkApp.FeedBackActivity;

public final class FeedbackSendClickListener implements View.OnClickListener {
    public final AppCompatActivity screen;
    /**
     * 0 selects the home-screen branch; every other value, negatives included, selects the
     * feedback branch.
     */
    public final int kind;

    public FeedbackSendClickListener(AppCompatActivity screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        String message;
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.screen;
                homeActivity.generateWorkout(false);
                homeActivity.showWorkoutDialog(false);
                return;
            default:
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.screen;
                // Both subject and message must pass App.hasText. Otherwise no intent is built and
                // the mailEditText string is shown as an error toast.
                if (App.hasText(feedBackActivity.subjectInput) && App.hasText(feedBackActivity.messageInput)) {
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // The message/rfc822 type steers the chooser toward mail clients.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, feedBackActivity.subjectInput.getText().toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, feedBackActivity.messageInput.getText().toString());
                    try {
                        // If no app can handle the intent, ActivityNotFoundException is caught and
                        // an error toast is shown instead.
                        feedBackActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        return;
                    } catch (android.content.ActivityNotFoundException ex) {
                        App.showErrorToast(feedBackActivity.getResources().getString(R.string.mailError));
                        return;
                    }
                } else {
                    message = feedBackActivity.getString(R.string.mailEditText);
                }
                App.showErrorToast(message);
        }
    }
}
