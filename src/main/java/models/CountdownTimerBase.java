package models;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread, as android.os.CountDownTimer (onTick every interval, onFinish
 * at the end), that keeps the time left so pause() and resume() carry on where it stopped.
 */
public abstract class CountdownTimerBase {

    private final long millisInFuture;
    private final long countdownInterval;
    /**
     * The main looper makes onTick and onFinish always run on the UI thread, whichever thread
     * calls start().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long millisLeftWhenPaused;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick dequeued after cancel() or pause() finds running false and does nothing.
            if (!running) {
                return;
            }
            // The time left is recomputed from the clock on each tick, so late ticks do not push
            // the end back.
            final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                running = false;
                onFinish();
                return;
            }
            final long lastTickStart = SystemClock.elapsedRealtime();
            onTick(millisLeft);
            // onTick may call cancel() or pause(); then no further tick is posted.
            if (!running) {
                return;
            }
            final long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
            long delay;
            if (millisLeft < countdownInterval) {
                // Less than one interval left: wait until the end, with no further tick.
                delay = Math.max(0, millisLeft - lastTickDuration);
            } else {
                // For example, with a 1000 ms interval and a 30 ms onTick, the next tick comes in
                // 970 ms.
                delay = countdownInterval - lastTickDuration;
                // A tick that took longer than the interval skips to the next one.
                while (delay < 0) {
                    // For example, a 2300 ms onTick with a 1000 ms interval gives -1300, then
                    // -300, then 700.
                    delay += countdownInterval;
                }
            }
            handler.postDelayed(this, delay);
        }
    };

    public CountdownTimerBase(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Starts (or restarts) the countdown from its full length. */
    public final synchronized CountdownTimerBase start() {
        handler.removeCallbacks(tick);
        paused = false;
        // A zero or negative length finishes at once, inside start(), with no tick.
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return this;
        }
        running = true;
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    /** Stops the countdown; neither onTick nor onFinish is called afterwards. */
    public final synchronized void cancel() {
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
    }

    /** Stops a running countdown and keeps the time left; does nothing otherwise. */
    public final synchronized void pause() {
        if (!running) {
            return;
        }
        // This may be 0 or less if the end passed before the tick ran. resume() then finishes on
        // its first tick.
        millisLeftWhenPaused = stopTimeInFuture - SystemClock.elapsedRealtime();
        running = false;
        paused = true;
        handler.removeCallbacks(tick);
    }

    /** Carries on a paused countdown with the time it had left; does nothing otherwise. */
    public final synchronized void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        running = true;
        // The end moves forward by the time spent paused.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeftWhenPaused;
        handler.post(tick);
    }
}
