/*
 * Inflates the feedback layout inside a context wrapped by ViewPump and hands click handling to
 * shared listener classes, each given this activity and the value 1; the two inputs stay in public
 * fields where those listeners can reach them.
 */
package dfmv.sevenworkout.WorkApp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.FeedbackSendClickListener;
import app.ui.listeners.NavigationClickListener;

import dfmv.sevenworkout.R;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Feedback screen with message and subject inputs, a send button (btAdventure) and a back button.
 */
public class FeedBackActivity extends AppCompatActivity {
    public View backButton;
    public View sendButton;
    public EditText messageInput;
    public EditText subjectInput;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        View decorView = getWindow().getDecorView();

        ImageView logoImage = decorView.findViewById(R.id.ivLogo);
        Button sendBtn = decorView.findViewById(R.id.btAdventure);
        TextView feedBackText = decorView.findViewById(R.id.tvFeedBack);
        messageInput = decorView.findViewById(R.id.editText);
        subjectInput = decorView.findViewById(R.id.editText2);
        Button backBtn = decorView.findViewById(R.id.btBack);

        // sendButton and backButton are the same views as the btAdventure and btBack lookups
        // above.
        sendButton = decorView.findViewById(R.id.btAdventure);
        backButton = decorView.findViewById(R.id.btBack);

        // Listeners are attached last, after both input fields are assigned, so the inputs are in
        // place before any click arrives.
        sendButton.setOnClickListener(new FeedbackSendClickListener(this, 1));
        backButton.setOnClickListener(new NavigationClickListener(this, 1));
    }
}
