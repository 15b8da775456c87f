/*
 * Counts down a fixed duration in one-second steps, and on each tick writes the elapsed time and
 * the player's total duration to a service's progress label. The concrete instance must be a
 * ProgressTicker, because onTick casts this to read its type and owner. Type 0 treats the owner as
 * a MusicService, and every other value treats it as a MusicServiceLocalFile.
 */
package app.deeplink;

import android.os.CountDownTimer;

import androidx.lifecycle.LifecycleEventObserver;

import app.playback.ProgressTicker;

import com.landetor.core.exoplayer.MusicService;
import com.landetor.core.exoplayer.MusicServiceLocalFile;

public abstract class ProgressCountDownTimer extends CountDownTimer {
    public final long totalMillis;

    public ProgressCountDownTimer(long millisInFuture) {
        // The tick interval is fixed at 1000 ms, and the total is kept because CountDownTimer
        // reports only the time remaining.
        super(millisInFuture, 1000L);
        totalMillis = millisInFuture;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Whole seconds, rounded down: with totalMillis 30000 and 12500 ms left, (30000 - 12500) /
        // 1000 = 17, which is then formatted as 17000 ms.
        int elapsedSeconds = (int) ((totalMillis - millisUntilFinished) / 1000);
        // Throws ClassCastException unless the subclass is ProgressTicker.
        ProgressTicker ticker = (ProgressTicker) this;
        int type = ticker.type;
        LifecycleEventObserver owner = ticker.owner;
        // Writes "elapsed / duration" to the owning service's progress label
        switch (type) {
            case 0:
                {
                    MusicService service = (MusicService) owner;
                    // getClass() only fails fast on a null formatter. The formatting itself uses
                    // the static MediaUtils.formatDuration.
                    service.timeFormatter.getClass();
                    String elapsed = MediaUtils.Companion.formatDuration(elapsedSeconds * 1000);
                    long duration = service.player.getDuration();
                    service.timeFormatter.getClass();
                    String text = elapsed + " / " + MediaUtils.Companion.formatDuration(duration);
                    // postValue hands the text to the label without needing the main thread.
                    service.progressLabel.postValue(text);
                    break;
                }
            default:
                {
                    MusicServiceLocalFile service = (MusicServiceLocalFile) owner;
                    service.timeFormatter.getClass();
                    String elapsed = MediaUtils.Companion.formatDuration(elapsedSeconds * 1000);
                    long duration = service.player.getDuration();
                    service.timeFormatter.getClass();
                    String text = elapsed + " / " + MediaUtils.Companion.formatDuration(duration);
                    service.progressLabel.postValue(text);
                    break;
                }
        }
    }

    @Override
    public final void onFinish() {
        // Passing 0 remaining makes the final label show the full elapsed total, because the last
        // onTick may fire up to a second early.
        onTick(0L);
    }
}
