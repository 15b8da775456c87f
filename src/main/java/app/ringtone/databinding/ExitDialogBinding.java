/*
 * Concrete binding for a view with a title and two buttons. It maps the inflated views into slots
 * and hands the title, both buttons and a wrap layout to its parent. On a rebind after
 * invalidation it sets fixed string resources on them. invalidateAll sets mDirtyFlags to 0x1,
 * which is the only bit executeBindings checks.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class ExitDialogBinding
  extends ButtonRowBinding
{
  /**
   * Maps view ids to slot numbers for mapBindings; slots 4 to 6 are found by these ids, and lower
   * slots come from the binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.content_wrap, 4);
    sViewsWithIds.put(R.id.quit_wrap, 5);
    sViewsWithIds.put(R.id.native_ad_wrap, 6);
  }
  
  public ExitDialogBinding(View paramView)
  {
    // mapBindings fills a 7-slot array; the private constructor then casts slots 1 to 3 and 6 to
    // the parent's views.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 7, null, sViewsWithIds));
  }
  
  private ExitDialogBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(null, paramView, (Button)paramArrayOfObject[3], (TextView)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[6], (Button)paramArrayOfObject[2]);
    // Clears the tags that mapBindings used to locate these views.
    leftButton.setTag(null);
    titleText.setTag(null);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    rightButton.setTag(null);
    // Registers this binding on the root view so it can be looked up from the view.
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
    long l;
    synchronized (this)
    {
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Example: after invalidateAll, l is 1, so l1 is 1 and all three texts are set; with l at 0
    // nothing changes.
    long l1 = l & 0x1;
    int yesTextId;
    int cancelTextId;
    int exitTextId;
    if (l1 != 0L)
    {
      yesTextId = R.string.rate_dialog_yes;
      cancelTextId = R.string.dialog_cancel;
      exitTextId = R.string.exit_app;
    }
    else
    {
      yesTextId = 0;
      cancelTextId = 0;
      exitTextId = 0;
    }
    if (l1 != 0L)
    {
      leftButton.setText(cancelTextId);
      titleText.setText(exitTextId);
      rightButton.setText(yesTextId);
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
