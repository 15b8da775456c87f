/*
 * Concrete binding that passes three TextViews, found by id, to PriceTextBaseBinding as title,
 * subtitle and price. It binds nothing else, so a rebind only clears its dirty flags.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class SpecialOfferBinding
  extends PriceTextBaseBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Slots 1 to 4 are found by these ids; slot 0 is the ConstraintLayout found by its binding
    // tag.
    localSparseIntArray.put(R.id.special_offer_icon_view, 1);
    sViewsWithIds.put(R.id.go_premium_button_txt, 2);
    sViewsWithIds.put(R.id.go_premium_standard_button_txt, 3);
    sViewsWithIds.put(R.id.specialOfferTimer, 4);
  }
  
  public SpecialOfferBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 5, null, sViewsWithIds));
  }
  
  private SpecialOfferBinding(View paramView, Object[] paramArrayOfObject)
  {
    // go_premium_button_txt becomes titleText, go_premium_standard_button_txt becomes subtitleText
    // and specialOfferTimer becomes priceText; slot 1 is not kept.
    super(null, paramView, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  
  public boolean setVariable(int variableId, Object variable) {
  
      return false;
  
  }

  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // There are no expressions to apply, so clearing the flags is the whole rebind.
      mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = mDirtyFlags;
      boolean bool = true;
      if (l == 0L) {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // A nonzero value marks the binding as pending until executeBindings runs; no bit is tested.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}
