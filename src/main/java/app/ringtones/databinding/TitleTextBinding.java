package app.ringtones.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.j_2;

import com.animalsounds.natureringtoneapp.R;
import textadapters.TextBindingAdapter;

public final class TitleTextBinding extends SimpleTextItemBinding {
    public long mDirtyFlags;

    public TitleTextBinding(final View view) {
        // Two slots: 0 is the root layout and 1 is the title. There are no includes and no id-only
        // views.
        Object[] bindings = j_2.e1(view, 2, null, null);
        TextView titleView = (TextView) bindings[1];
        super(null, view, titleView, (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;

        this.mTitleView.setTag(null);
        this.mItemLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.c1();
    }

    @Override
    public final void X0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.mTitle;
        // Mask 3 covers bit 1 and bit 2, which comes from c1. A null title is passed to the
        // adapter unchanged.
        if ((dirtyFlags & 3L) != 0L) {
            TextBindingAdapter.setText(this.mTitleView, title);
        }

    }

    @Override
    public final boolean a1() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void c1() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.h1();
    }

    @Override
    public final boolean f1(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so change notifications are ignored.
        return false;
    }
}
