/*
 * Concrete home-screen binding that finds views by slot index, attaches the included header
 * binding and tracks dirty state so rebinds reach that header. Construction maps the view tree
 * into sixteen slots, clears tags, registers the binding on the root view and invalidates
 * everything. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner all forward
 * to the header module. A change in the header marks this binding dirty through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.classes.ui.customview.GoProHeaderBtn;
import com.landetor.classes.ui.customview.PopUpMenu;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class HomeBindingImpl extends HomeBinding {


    /**
     * Sixteen slots: 0 is the root view, 1 the inner root layout, 2 the header binding, and 3 to
     * 15 the ids in viewIdMap.
     */
    public static final ViewDataBinding.IncludedLayouts headerViewMap =
            new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray viewIdMap;

    static {
        String[] includedLayoutNames = new String[]{"header_view_module_name"};
        int[] includedLayoutRes = new int[]{2};
        int[] includedLayoutLayouts = new int[]{R.layout.header_view_module_name};
        // Declares that the view in slot 1 includes the header layout, whose binding is stored in
        // slot 2.
        headerViewMap.setIncludes(1, includedLayoutNames, includedLayoutRes, includedLayoutLayouts);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.constraintLayout2, 3);
        viewIdMap.put(R.id.appNameLabel, 4);
        viewIdMap.put(R.id.go_pro_button, 5);
        viewIdMap.put(R.id.search_button_list, 6);
        viewIdMap.put(R.id.search_button_single, 7);
        viewIdMap.put(R.id.settings_button, 8);
        viewIdMap.put(R.id.menu_button, 9);
        viewIdMap.put(R.id.popup_menu, 10);
        viewIdMap.put(R.id.interstitial_blocking_screen, 11);
        viewIdMap.put(R.id.progress_bar_loading, 12);
        viewIdMap.put(R.id.fullscreen_native_parrent, 13);
        viewIdMap.put(R.id.bottom_set_as__native_parrent, 14);
        viewIdMap.put(R.id.viewKonfetti, 15);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 2, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    public HomeBindingImpl(View view) {
        this(view, mapBindings(null, view, 16, headerViewMap, viewIdMap));
    }

    private HomeBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (( ConstraintLayout) bindings[1]) , (( TextView) bindings[4]) ,
                (( ConstraintLayout) bindings[14]) , (( ConstraintLayout) bindings[13]) ,
                (( GoProHeaderBtn) bindings[5]) , (( FeatureBindingBase) bindings[2]) ,
                (( ConstraintLayout) bindings[11]) , (( Button) bindings[9]) ,
                (( PopUpMenu) bindings[10]) , (( Button) bindings[6]) ,
                (( Button) bindings[7]) , (( Button) bindings[8]) ,
                (( KonfettiView) bindings[15]));


        // Binding tags on these views are cleared after mapping. The root view is then tagged with
        // this binding so a lookup from that view returns it.
        rootLayout.setTag(null);
        if (headerModule != null) {
            setContainedBinding(headerModule);
        }
        (( ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding is dirty or, if it is not, if the header still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind, separate from the 0x1 bit that header changes set.
            mDirtyFlags = 2;
        }
        headerModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerModule);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        headerModule.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header module, matching the count of one passed to the
                // super constructor.
                return HomeBindingImpl.this.onChangeHeaderModule((FeatureBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderModule(FeatureBindingBase header, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for any property change. For example, flags 0 become 0x1, so
            // hasPendingBindings returns true until executeBindings clears them.
            case 0: {
                synchronized (HomeBindingImpl.this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

}
