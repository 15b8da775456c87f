/*
 * Wraps the categories screen's views: a list taken from an included layout, a loading progress
 * bar and a plain content view. The layout has no binding expressions, so executeBindings only
 * clears the dirty flags and no field is observed; all real work happens in the constructor.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.animalsounds.natureringtoneapp.ringtones.R;

public final class FragmentCategoriesBinding extends ListLoadingBaseBinding {
    /** Set by the categories screen; no binding expression reads it. */
    public app.ringtone.ui.CategoriesViewModel viewModel;

    @NonNull
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    public FragmentCategoriesBinding(@NonNull final View view) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the included list root,
        // 2 the content view and 3 the progress bar.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewsWithIds));
    }

    private FragmentCategoriesBinding(final View view, final Object[] bindings) {
        super(null, view, bindList(bindings[1]), (ProgressBar) bindings[3], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Looks up the RecyclerView inside the included root and wraps it; a null root gives a null
     * wrapper, and a root without categories_list throws a NullPointerException naming the missing
     * resource.
     */
    private static RecyclerViewWrapper bindList(final Object includedRoot) {
        RecyclerViewWrapper listBinding;
        if (includedRoot != null) {
            final View listRoot = (View) includedRoot;
            final RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(listRoot, R.id.categories_list);
            if (categoriesList == null) {
                final String message = "Missing required view with ID: "
                        .concat(listRoot.getResources().getResourceName(R.id.categories_list));
                throw new NullPointerException(message);
            }
            final ConstraintLayout listLayout = (ConstraintLayout) listRoot;
            listBinding = new RecyclerViewWrapper(categoriesList);
        } else {
            listBinding = null;
        }
        return listBinding;
    }

    static {
        @NonNull
        final SparseIntArray vIds = new SparseIntArray();
        viewsWithIds = vIds;
        // These ids fill slots 1 to 3 while slot 0 is the root, so the keys must stay in step with
        // the casts in the constructor.
        vIds.put(R.id.include_list, 1);
        vIds.put(R.id.view, 2);
        vIds.put(R.id.progress_bar_loading, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings
            // clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
