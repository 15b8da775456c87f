/*
 * Concrete binding for an ad item with no variables and no observed data. It maps two
 * RelativeLayout slots into its parent and, once bound, has nothing to update.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class NativeAdItemBinding
  extends RelativeLayoutPairBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.native_ad_wrapper, 1);
  }
  
  public NativeAdItemBinding(View paramView)
  {
    // Slot 1 is found by the native_ad_wrapper id; slot 0 comes from the binding tags.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 2, null, sViewsWithIds));
  }
  
  private NativeAdItemBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(null, paramView, (RelativeLayout)paramArrayOfObject[0], (RelativeLayout)paramArrayOfObject[1]);
    // Only slot 0 carries a binding tag to clear, because slot 1 was found by id.
    firstLayout.setTag(null);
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
      // With no expressions, binding only clears the dirty flags, which makes hasPendingBindings
      // return false.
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
      // Any nonzero value works here because executeBindings tests no bits; it only makes
      // hasPendingBindings true until the next rebind.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}
