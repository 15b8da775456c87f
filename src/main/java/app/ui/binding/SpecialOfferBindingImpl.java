/*
 * Concrete offer-row binding with no variables and no observed fields. It maps the row into slots,
 * passes the needed views to the base class and keeps one dirty flag. Only invalidateAll sets that
 * flag and only executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animalsounds.natureringtoneapp.R;

public final class SpecialOfferBindingImpl extends SpecialOfferBinding {

    /**
     * Maps layout ids to slots 1 to 22, with slot 0 holding the row root. Slots 1, 2, 3, 6, 11 and
     * 14 are found but stored in no field.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.wrapper, 1);
        viewIdMap.put(R.id.radio_button_wrap, 2);
        viewIdMap.put(R.id.radio_button_inactive, 3);
        viewIdMap.put(R.id.radio_button_active, 4);
        viewIdMap.put(R.id.elements_wrapper, 5);
        viewIdMap.put(R.id.above_content, 6);
        viewIdMap.put(R.id.special_offer_discount, 7);
        viewIdMap.put(R.id.fire_ic, 8);
        viewIdMap.put(R.id.discount_percentage, 9);
        viewIdMap.put(R.id.one_time_old_price, 10);
        viewIdMap.put(R.id.basic_element, 11);
        viewIdMap.put(com.animalsounds.natureringtoneapp.R.id.title, 12);
        viewIdMap.put(R.id.price, 13);
        viewIdMap.put(R.id.below_content, 14);
        viewIdMap.put(R.id.specialOfferWrap, 15);
        viewIdMap.put(R.id.special_offer_old_price, 16);
        viewIdMap.put(R.id.special_offer_timer, 17);
        viewIdMap.put(R.id.saleWrap, 18);
        viewIdMap.put(R.id.calculated_monthly_price, 19);
        viewIdMap.put(R.id.percentageWrap, 20);
        viewIdMap.put(R.id.textView24, 21);
        viewIdMap.put(R.id.divider, 22);
    }

    public long mDirtyFlags = -1L;

    public SpecialOfferBindingImpl(View view) {
        // 23 slots cover the root plus the 22 mapped ids. The null argument means no included
        // layouts.
        this(view, mapBindings(null, view, 23, null, viewIdMap));
    }

    private SpecialOfferBindingImpl(View view, Object[] bindings) {
        super(null, view
                , (TextView) bindings[19], (TextView) bindings[9], (ConstraintLayout) bindings[0]
                , (TextView) bindings[10], (ConstraintLayout) bindings[20], (TextView) bindings[13]
                , (ImageView) bindings[4], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[7]
                , (TextView) bindings[16], (TextView) bindings[17], (ConstraintLayout) bindings[15]
                , (TextView) bindings[12]);
        // These four are assigned after super returns because the base constructor does not take
        // them.
        this.textView24 = (TextView) bindings[21];
        this.fireIcon = (ImageView) bindings[8];
        this.elementsWrap = (View) bindings[5];
        this.dividerWrap = (View) bindings[22];
        // Clears the root's binding tag, then tags the root view with this binding for later
        // lookup.
        this.mainLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, so hasPendingBindings stays true from construction until
            // the first executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no binding expressions, so executing only clears the dirty flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
