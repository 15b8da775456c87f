/*
 * Abstract base holding the views of a progress-state screen: title and message texts, a content
 * layout, a retry button, a progress bar, and a RecyclerView reached through RecyclerViewWrapper.
 * It declares no variables.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressStateBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TextView messageText;
    /**
     * A plain wrapper, not a nested ViewDataBinding, so it is neither invalidated nor rebound
     * along with this binding.
     */
    public final RecyclerViewWrapper recyclerBinding;
    public final Button retryButton;
    public final ProgressBar progressBar;

    public ProgressStateBinding(Object _bindingComponent, View _root, TextView titleText,
        ConstraintLayout contentLayout, TextView messageText, RecyclerViewWrapper recyclerBinding,
        Button retryButton, ProgressBar progressBar) {
        // Zero observed local fields, so this binding registers no LiveData or observables.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.recyclerBinding = recyclerBinding;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
    }
}
