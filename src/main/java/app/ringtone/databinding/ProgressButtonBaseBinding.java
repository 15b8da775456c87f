/*
 * Abstract binding holding a FloatingActionButton and a ProgressBar, each exposed through two
 * getters that return the same view.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ProgressButtonBaseBinding
  extends ViewDataBinding
{
  public final FloatingActionButton fabButton;
  public final ProgressBar progressBar;
  
  public ProgressButtonBaseBinding(Object paramObject, View paramView, FloatingActionButton paramFloatingActionButton, ProgressBar paramProgressBar)
  {
    // The 0 means the base class tracks no observed local fields.
    super(paramObject, paramView, 0);
    fabButton = paramFloatingActionButton;
    progressBar = paramProgressBar;
  }

  // The names the external-ringtone dialog reads: the play button and its loading spinner.
  public FloatingActionButton getImageViewButtonPlaySingle() { return fabButton; }
  /**
   * Both getters in each pair return the same field, so a call through either name acts on one
   * view.
   */
  public FloatingActionButton getIcon() { return fabButton; }
  public ProgressBar getLoadingTextViewSingle() { return progressBar; }
  public ProgressBar getSpinner() { return progressBar; }
}
