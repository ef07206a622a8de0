/*
 * Abstract countdown driven by one main-looper handler. Each message works out the time left from
 * stopTimeInFuture, then either finishes or ticks and posts the next message. Subclasses implement
 * onTick and may override onFinish.
 */
package app.valdevo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown like android.os.CountDownTimer with its state open to the owner: the owner sets
 * stopTimeInFuture and sends message 1 to start it, sets cancelled and removes message 1 to stop it.
 * It ticks every TICK_MILLIS on the main thread until the time is up, then calls onFinish.
 */
public abstract class CountdownTimer {
    public static final long TICK_MILLIS = 20;

    public final long millisInFuture;
    public long stopTimeInFuture;
    public boolean cancelled;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Locks the timer object, so owner code synchronized on it cannot run in the middle of
            // a tick.
            synchronized (CountdownTimer.this) {
                if (cancelled) return;
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    onFinish();
                } else {
                    onTick(left);
                    // The next tick comes in at most 20 ms, sooner near the end: with 7 ms left it
                    // waits 7 ms.
                    sendMessageDelayed(obtainMessage(1), Math.min(left, TICK_MILLIS));
                }
            }
        }
    };

    public CountdownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public void onFinish() {
    }
}
