/*
 * Binds the splash screen: mapBindings fills eight slots, and the private constructor hands six of
 * them to LoadingOfferBaseBinding and keeps slot 7 as noticeLayout. Unlike the other bindings
 * here, executeBindings does real work: invalidateAll sets bit 0x1, and the next pass sets the
 * action button's text from the continue_txt string resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.animalsounds.natureringtoneapp.R;
import com.landetor.classes.ui.customview.SpecialOfferOnStart;

public final class SplashScreenBinding extends LoadingOfferBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /** The notice shown instead of the start flow (slot 7). */
    public final View noticeLayout;

    public SplashScreenBinding(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private SplashScreenBinding(Object _bindingComponent, View _root,
            Object[] _bindings) {
        super(_bindingComponent, _root,
                (ProgressBar) _bindings[3],
                (Button) _bindings[1],
                (SpecialOfferOnStart) _bindings[6],
                (LottieAnimationView) _bindings[2],
                (ConstraintLayout) _bindings[0],
                (ConstraintLayout) _bindings[5]
                );
        this.mDirtyFlags = -1l;
        this.noticeLayout = (View) _bindings[7];
        // Slots 0 and 1 are not in sViewsWithIds, so these two views were found through their
        // binding tags, which are cleared here.
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // Applies pending bindings: only the button text is bound
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted; the false result means the id was not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, and the views are updated outside it;
        // an invalidateAll during setText sets a new bit that survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // E.g. right after invalidateAll the copy is 0x1, so the text is set; a second pass finds
        // 0 and leaves the button alone.
        if ((dirtyFlags & 0x1L) != 0) {

            this.actionButton.setText(R.string.continue_txt);
        }
    }
    // Marks every binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int variableId, Object data, int localFieldId) {
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashAnimation, 2);
        sViewsWithIds.put(R.id.ad_loading_progress, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.white_screen, 5);
        sViewsWithIds.put(R.id.go_pro_view, 6);
        sViewsWithIds.put(R.id.notice_layout, 7);
    }
}
