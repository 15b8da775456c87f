/*
 * Holds a floating play button and a progress bar for a subclass to fill. Both fields are final,
 * and the binding registers no observable local fields.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PlayButtonBaseBinding extends ViewDataBinding {

    public final FloatingActionButton mPlayButton;
    public final ProgressBar mProgressBar;

    public PlayButtonBaseBinding(final Object context, final View view, final FloatingActionButton playButton, final ProgressBar progressBar) {
        super(context, view, 0);

        mPlayButton = playButton;
        mProgressBar = progressBar;
    }
}
