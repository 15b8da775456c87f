/*
 * Binds a native ad layout whose root is a NativeAdView and which exposes no binding variables.
 * The static table maps seven view ids to slots 1 to 7, and mapBindings fills an eight-slot array
 * whose slot 0 holds the root. The constructor checks each slot's view type, tags the root with
 * this binding and calls invalidateAll. executeBindings then clears the dirty flag, and
 * hasPendingBindings reports whether the flag is nonzero.
 */
package ui.nativead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdSmallBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending: -1 during construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because this layout declares none.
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
        // Sets the flag inside the lock first, so the requested rebind finds pending work.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private NativeAdSmallBinding(View view, Object[] objArr) {
        super((Object) null, view, (NativeAdView) objArr[0]);
        this.mDirtyFlags = -1L;
        // type checks for the bound views
        TextView adBody = (TextView) objArr[5];
        Button callToAction = (Button) objArr[7];
        TextView headline = (TextView) objArr[4];
        CardView contentWrap = (CardView) objArr[2];
        AppCompatImageView imageView2 = (AppCompatImageView) objArr[6];
        ConstraintLayout mainViewWrap = (ConstraintLayout) objArr[1];
        MediaView mediaView = (MediaView) objArr[3];
        ((NativeAdView) this.adView).setTag((Object) null);
        // Ties this binding to the root view under the data-binding tag id.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mainViewWrap, 1);
        sparseIntArray.put(R.id.contentWrap, 2);
        sparseIntArray.put(R.id.media_view, 3);
        sparseIntArray.put(R.id.appinstall_headline, 4);
        sparseIntArray.put(R.id.ad_body, 5);
        sparseIntArray.put(R.id.imageView2, 6);
        sparseIntArray.put(R.id.appinstall_call_to_action, 7);
    }

    public NativeAdSmallBinding(View view) {
        // Array size 8 leaves room for the root in slot 0 plus slots 1 to 7 from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view,
                8,
                null,
                sViewsWithIds)
        );
    }
}
