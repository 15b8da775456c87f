/*
 * Abstract binding for a single-ringtone view that holds a button, two nested bindings, two
 * layouts and a duration text, with named getters that return them.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleRingtoneBaseBinding
  extends ViewDataBinding
{
  public final Button actionButton;
  /**
   * These are nested bindings, not views: the progress button and player-controls bindings of
   * included layouts.
   */
  public final ProgressButtonBaseBinding progressButton;
  public final PlayerControlsBaseBinding adContainer;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout quitLayout;
  public final TextView durationText;
  
  public SingleRingtoneBaseBinding(Object paramObject, View paramView, Button paramButton, ProgressButtonBaseBinding paramProgressButtonBaseBinding, PlayerControlsBaseBinding paramPlayerControlsBaseBinding, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, TextView paramTextView)
  {
    // The 2 reserves two observed local fields, which SingleRingtoneScreenBinding uses for its two
    // included bindings.
    super(paramObject, paramView, 2);
    actionButton = paramButton;
    progressButton = paramProgressButtonBaseBinding;
    adContainer = paramPlayerControlsBaseBinding;
    contentLayout = paramConstraintLayout1;
    quitLayout = paramConstraintLayout2;
    durationText = paramTextView;
  }

  // The names the external-ringtone dialog reads: the player include, the set-as options include,
  // the back button and the progress label. viewModel is the dialog's bound view model.
  public androidx.lifecycle.ViewModel viewModel;
  /**
   * Each getter returns a field directly; getSongProgressText and getTextWallpaperDelete both
   * return durationText, so they act on the same TextView.
   */
  public ProgressButtonBaseBinding getPlayerControls() { return progressButton; }
  public PlayerControlsBaseBinding getSetAsOptions() { return adContainer; }
  public Button getBackButtonSingle() { return actionButton; }
  public TextView getSongProgressText() { return durationText; }
  public TextView getTextWallpaperDelete() { return durationText; }
}
