/*
 * Binds the settings screen: mapBindings walks the root into 36 slots, with sViewsWithIds placing
 * thirty-five view ids at slots 1 to 35, and the private constructor passes fifteen of those slots
 * to the base class in its parameter order. Slot 0 is the root ConstraintLayout and only has its
 * tag cleared. No variables or observable fields are bound, so the dirty flag only records that a
 * rebind was requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.animalsounds.natureringtoneapp.R;

public final class SettingsBinding extends SettingsBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public SettingsBinding(View root) {
        // The 36 passed here must exceed the largest slot in sViewsWithIds, which is 35; adding an
        // id at slot 36 means raising this count too.
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 36, null, sViewsWithIds));
    }
    private SettingsBinding(Object _bindingComponent, View _root,
            Object[] _bindings) {
        // Each cast must match the view at that slot, e.g. slot 23 is app_version for
        // appVersionText, slot 9 is notif_switch for notifSwitch, and slot 15 is language_choice
        // for languageChoice.
        super(_bindingComponent, _root,
                (TextView) _bindings[23],
                (Button) _bindings[3],
                (TextView) _bindings[18],
                (ConstraintLayout) _bindings[16],
                (TextView) _bindings[15],
                (ConstraintLayout) _bindings[13],
                (ConstraintLayout) _bindings[32],
                (ConstraintLayout) _bindings[28],
                (SwitchCompat) _bindings[9],
                (ConstraintLayout) _bindings[30],
                (ConstraintLayout) _bindings[24],
                (ConstraintLayout) _bindings[26],
                (ConstraintLayout) _bindings[34],
                (TextView) _bindings[12],
                (ConstraintLayout) _bindings[10]
                );
        // -1 marks all bits dirty until invalidateAll below overwrites it with 0x4.
        this.mDirtyFlags = -1l;
        ((ConstraintLayout) _bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // Nothing is bound; only the dirty flags are cleared
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists on the layout, so
        // nothing is stored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings see the change from any thread;
            // there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // Marks every binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4l;
        }
        // requestRebind leaves the scheduling to the library, which later calls executeBindings to
        // clear the flag.
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int variableId, Object data, int localFieldId) {
        // No observable fields were registered, since 0 was passed to the base, so every change is
        // reported as unhandled.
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
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.settings_title, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.settings_scroll, 4);
        sViewsWithIds.put(R.id.settings_wrap, 5);
        sViewsWithIds.put(R.id.textView16, 6);
        sViewsWithIds.put(R.id.notif_wrap, 7);
        sViewsWithIds.put(R.id.textView17, 8);
        sViewsWithIds.put(R.id.notif_switch, 9);
        sViewsWithIds.put(R.id.theme_wrap, 10);
        sViewsWithIds.put(R.id.textView18, 11);
        sViewsWithIds.put(R.id.theme_choice, 12);
        sViewsWithIds.put(R.id.language_wrap, 13);
        sViewsWithIds.put(R.id.languageName, 14);
        sViewsWithIds.put(R.id.language_choice, 15);
        sViewsWithIds.put(R.id.cl_cache_wrap, 16);
        sViewsWithIds.put(R.id.textView6, 17);
        sViewsWithIds.put(R.id.cl_cache_label, 18);
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.R.id.imageView, 19);
        sViewsWithIds.put(R.id.textView10, 20);
        sViewsWithIds.put(R.id.version_wrap, 21);
        sViewsWithIds.put(R.id.textView11, 22);
        sViewsWithIds.put(R.id.app_version, 23);
        sViewsWithIds.put(R.id.rate_wrap, 24);
        sViewsWithIds.put(R.id.textView20, 25);
        sViewsWithIds.put(R.id.share_wrap, 26);
        sViewsWithIds.put(R.id.textView22, 27);
        sViewsWithIds.put(R.id.more_apps_wrap, 28);
        sViewsWithIds.put(R.id.textView25, 29);
        sViewsWithIds.put(R.id.privacy_wrap, 30);
        sViewsWithIds.put(R.id.textView23, 31);
        sViewsWithIds.put(R.id.manage_consent_wrap, 32);
        sViewsWithIds.put(R.id.manage_consent_txt, 33);
        sViewsWithIds.put(R.id.terms_of_use_wrap, 34);
        sViewsWithIds.put(R.id.textView21, 35);
    }
}
