/*
 * Concrete binding for a screen that includes two child layouts and binds each one as a nested
 * binding. It forwards rebinds, invalidation, pending checks and the lifecycle owner to both
 * children. It maps thirteen slots: 0 and 1 are the content and quit layouts, 3 and 4 the included
 * bindings, 6 the back button and 12 the duration text. Its own dirty flags only record that
 * something changed, and the children do the binding work.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class SingleRingtoneScreenBinding
  extends SingleRingtoneBaseBinding
{
  /**
   * Sized for all 13 slots; setIncludes records, for a parent slot, which layouts are included
   * inside it.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    // included layouts: the player at index 3, the set-as options at index 4
    sIncludes.setIncludes(1, new String[] { "view_external_single_ringtone_player" }, new int[] { 3 }, new int[] { R.layout.view_external_single_ringtone_player });
    // The first argument is the slot of the ViewGroup that holds the include: slot 1 holds the
    // player and slot 2 holds the set-as options.
    sIncludes.setIncludes(2, new String[] { "view_external_single_ringtone_set_as_options" }, new int[] { 4 }, new int[] { R.layout.view_external_single_ringtone_set_as_options });
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Slots 5 to 12 are found by id; only 6 and 12 are passed to the parent.
    localSparseIntArray.put(R.id.section_title_wrapper, 5);
    sViewsWithIds.put(R.id.back_button, 6);
    sViewsWithIds.put(R.id.webViewHeaderTitle, 7);
    sViewsWithIds.put(R.id.headerDivider, 8);
    sViewsWithIds.put(R.id.single_rt_wrapper, 9);
    sViewsWithIds.put(R.id.ringtone_info_wrap, 10);
    sViewsWithIds.put(R.id.ringtone_single_name, 11);
    sViewsWithIds.put(R.id.ringtone_single_duration, 12);
  }
  
  public SingleRingtoneScreenBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 13, sIncludes, sViewsWithIds));
  }
  
  private SingleRingtoneScreenBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(null, paramView, (Button)paramArrayOfObject[6], (ProgressButtonBaseBinding)paramArrayOfObject[3], (PlayerControlsBaseBinding)paramArrayOfObject[4], (ConstraintLayout)paramArrayOfObject[0], (ConstraintLayout)paramArrayOfObject[1], (TextView)paramArrayOfObject[12]);
    if (progressButton != null) {
      // Links each child to this binding so the child's rebind requests go through this one; the
      // null checks cover an include that was not found.
      setContainedBinding(progressButton);
    }
    if (adContainer != null) {
      setContainedBinding(adContainer);
    }
    contentLayout.setTag(null);
    ((ConstraintLayout)paramArrayOfObject[2]).setTag(null);
    quitLayout.setTag(null);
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
      // Clears its own flags first, then lets each child run its own pending bindings.
      mDirtyFlags = 0L;
    }
    executeBindingsOn(progressButton);
    executeBindingsOn(adContainer);
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in either child counts, even when this binding's own flags are clear.
    if (progressButton.hasPendingBindings()) {
      return true;
    }
    if (adContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x8 is the one invalidateAll sets; bits 0x1 and 0x2 come from onFieldChange for the
      // children.
      mDirtyFlags = 8L;
    }
    progressButton.invalidateAll();
    adContainer.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // local field 0 is the included player, 1 the included set-as options
    switch (paramInt1)
    {
    case 0: 
      if (paramInt2 == 0)
      {
        synchronized (this)
        {
          mDirtyFlags |= 0x1;
        }
        return true;
      }
      return false;
    case 1: 
      if (paramInt2 == 0)
      {
        synchronized (this)
        {
          mDirtyFlags |= 0x2;
        }
        return true;
      }
      return false;
    default: 
      return false;
    }
  }
  
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner paramOwner)
  {
    // Children get the same owner so any LiveData they observe follows this screen's lifecycle.
    super.setLifecycleOwner(paramOwner);
    progressButton.setLifecycleOwner(paramOwner);
    adContainer.setLifecycleOwner(paramOwner);
  }
}
