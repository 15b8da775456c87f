/*
 * Writes mTitle into the title view of a two-view layout, where slot 0 is the root layout and slot
 * 1 the text, with no includes and no id table.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBinding extends SimpleTextItemBinding {
    public long mDirtyFlags;

    public TitleTextBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private TitleTextBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;

        this.mTitleView.setTag(null);
        this.mItemLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Assigning mTitle sets no bit, so the text updates only on a pass with bit 1 or 2 set,
        // for example after invalidateAll.
        String title = this.mTitle;
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleView, title);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 matches the 3 mask, so the next pass always rewrites the title.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; every report returns false.
        return false;
    }
}
