package dfmv.sevenworkout.Class;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView for the exercise clips: it plays them without sound and, from API 26, without taking
 * the audio focus, so the workout's own sounds and the user's music keep playing.
 */
public class MutedVideoView extends VideoView {

    public MutedVideoView(Context context) {
        // Views created in code take the same path as inflated ones, so they are muted too.
        this(context, null);
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VideoView has no such setter before API 26, so older devices keep the default focus
            // handling.
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The clip is muted once its player is ready, on the player VideoView created for
                // that clip.
                mp.setVolume(0f, 0f);
            }
        });
    }
}
