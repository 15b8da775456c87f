/*
 * Concrete binding that maps a six-slot view array, passes no views to DialogBaseBinding and binds
 * nothing. Its only state is the dirty flag that marks a pending rebind.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.DialogBaseBinding;

import com.animalsounds.natureringtoneapp.R;

public final class OfferBadgeBinding
  extends DialogBaseBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    // Slots 1 to 5 are located by these ids; slot 0 is the ConstraintLayout found by its binding
    // tag.
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.standard_offer_icon_view, 1);
    sViewsWithIds.put(R.id.go_pro_icon_standard, 2);
    sViewsWithIds.put(R.id.special_offer_icon_view, 3);
    sViewsWithIds.put(R.id.go_pro_icon_special, 4);
    sViewsWithIds.put(R.id.percentigeOffLabel, 5);
  }
  
  public OfferBadgeBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 6, null, sViewsWithIds));
  }
  
  private OfferBadgeBinding(View paramView, Object[] paramArrayOfObject)
  {
    // The 0 means no observed local fields; the mapped views are not kept as fields of this class.
    super(null, paramView, 0);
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
      // There are no expressions to apply, so a rebind is just clearing the flags.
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
      // Sets a nonzero flag so hasPendingBindings reports true and the requested rebind has work
      // to clear.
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
