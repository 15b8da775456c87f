/*
 * Concrete binding for a play button with a loading spinner. It hands the FloatingActionButton and
 * ProgressBar from the mapped slots to ProgressButtonBaseBinding and has no data of its own to
 * bind, so a rebind only clears its dirty flags.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlayButtonBinding
  extends ProgressButtonBaseBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // play_btn fills slot 1 and progress_bar fills slot 2; slot 0 is the ConstraintLayout located
    // by its binding tag.
    localSparseIntArray.put(R.id.play_btn, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
  }
  
  public PlayButtonBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 3, null, sViewsWithIds));
  }
  
  private PlayButtonBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot 0 is not kept; it is only read to clear its tag.
    super(null, paramView, (FloatingActionButton)paramArrayOfObject[1], (ProgressBar)paramArrayOfObject[2]);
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
      // Resets the flags so hasPendingBindings returns false until the next invalidateAll.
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
      // Any nonzero value marks the binding as pending, since executeBindings checks no bits.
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
