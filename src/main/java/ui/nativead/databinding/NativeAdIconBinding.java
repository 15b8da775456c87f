/*
 * Binds the native ad layout variant that adds an app icon and nested content wraps, with a
 * NativeAdView root and no binding variables. The static table maps eleven view ids to slots 1 to
 * 11, and mapBindings fills a twelve-slot array whose slot 0 holds the root. The constructor
 * checks each slot's view type, tags the root with this binding and marks it dirty.
 * executeBindings then clears the dirty flag, and hasPendingBindings reports whether it is
 * nonzero.
 */
package ui.nativead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdIconBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending: -1 during construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so any id returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind request, so the request always finds
        // pending work.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

    private NativeAdIconBinding(View view, Object[] objArr) {
        super(null, view, (NativeAdView) objArr[0]);
        mDirtyFlags = -1L;
        // type checks for the bound views
        TextView adBody = (TextView) objArr[9];
        ConstraintLayout adContentTextWrap = (ConstraintLayout) objArr[7];
        ConstraintLayout adContentWrapWithIcon = (ConstraintLayout) objArr[4];
        ImageView appIcon = (ImageView) objArr[6];
        Button callToAction = (Button) objArr[11];
        TextView headline = (TextView) objArr[8];
        CardView cardView = (CardView) objArr[5];
        CardView contentWrap = (CardView) objArr[2];
        AppCompatImageView imageView2 = (AppCompatImageView) objArr[3];
        ConstraintLayout mainViewWrap = (ConstraintLayout) objArr[1];
        MediaView mediaView = (MediaView) objArr[10];
        ((NativeAdView) adView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the new binding dirty so its first executeBindings runs.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mainViewWrap, 1);
        sparseIntArray.put(R.id.contentWrap, 2);
        sparseIntArray.put(R.id.imageView2, 3);
        sparseIntArray.put(R.id.ad_content_wrap_with_icon, 4);
        sparseIntArray.put(R.id.cardView, 5);
        sparseIntArray.put(R.id.appinstall_app_icon, 6);
        sparseIntArray.put(R.id.ad_content_text_wrap, 7);
        sparseIntArray.put(R.id.appinstall_headline, 8);
        sparseIntArray.put(R.id.ad_body, 9);
        sparseIntArray.put(R.id.media_view, 10);
        sparseIntArray.put(R.id.appinstall_call_to_action, 11);
    }

    public NativeAdIconBinding(View view) {
        // Size 12 is one more than the largest slot, 11, which holds the media view.
        this(view, ViewDataBinding.mapBindings(null, view,
                12,
                null,
                sViewsWithIds)
        );
    }
}
