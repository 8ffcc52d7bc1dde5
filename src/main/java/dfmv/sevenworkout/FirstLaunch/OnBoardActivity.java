/*
 * Shows the first onboarding page. The window drops its title bar. The layout's title, description
 * and image get the first page's texts and goal picture. The start button hands its clicks to a
 * ReductionClickListener built with this activity and 0. Inflation runs through a ViewPump-wrapped
 * context.
 */
package dfmv.sevenworkout.FirstLaunch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dfmv.sevenworkout.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ReductionClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class OnBoardActivity extends AppCompatActivity {

    /**
     * The view fields and pageIndex are public, so code holding this activity can reach them;
     * pageIndex stays 0 unless such code changes it.
     */
    public TextView titleView;
    public ImageView imageView;
    public Button startButton;
    public TextView descriptionView;
    public View startButtonView;
    public int pageIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_on_board);

        View decorView = getWindow().getDecorView();
        titleView = decorView.findViewById(R.id.tvTitleOnBoard);
        imageView = decorView.findViewById(R.id.ivOnBoard);
        startButton = decorView.findViewById(R.id.btStartActivity);
        ConstraintLayout constraintLayout = decorView.findViewById(R.id.constraintOnBoard);
        descriptionView = decorView.findViewById(R.id.tvDescOnBoard);
        // Found by the same id as startButton, so both fields point at one button.
        startButtonView = decorView.findViewById(R.id.btStartActivity);
        startButtonView.setOnClickListener(new ReductionClickListener(this, 0));

        titleView.setText(getResources().getString(R.string.onboardT1));
        descriptionView.setText(getResources().getString(R.string.onBoardD1));
        imageView.setImageResource(R.drawable.ic_goal);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
