/*
 * Binds a footer whose three tappable areas forward clicks to FooterViewModel and whose go-pro
 * area follows the view model's premium LiveData. Three click listeners are built with this
 * binding as handler, and onItemClick maps ids 1 to 3 to the home, go-pro and sc actions. Dirty
 * bits drive executeBindings: 0x1 comes from a LiveData change, 0x2 from setViewModel and 0x4 from
 * invalidateAll. Any of these bits re-reads the premium state, and only 0x4 attaches the
 * listeners.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.footer.FooterViewModel;
import app.ui.click.ClickHandler;
import app.ui.listeners.ViewClickListener;
import app.ui.views.ViewBindingAdapter;

import com.animalsounds.natureringtoneapp.R;

public final class GoProFooterBinding
  extends FooterBaseBinding
  implements ClickHandler
{
  /**
   * Slots 5 to 9 are found by these ids; slots 0 to 4 hold the five layouts passed to the parent.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ViewClickListener scClickListener;
  public final ViewClickListener homeClickListener;
  public final ViewClickListener goProClickListener;
  
  static
  {
    sViewsWithIds.put(R.id.btn_icon_go_home, 5);
    sViewsWithIds.put(R.id.btn_label_go_home, 6);
    sViewsWithIds.put(R.id.btn_icon_sc, 7);
    sViewsWithIds.put(R.id.btn_icon_go_pro, 8);
    sViewsWithIds.put(R.id.btn_label_go_pro, 9);
  }
  
  public GoProFooterBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 10, null, sViewsWithIds));
  }
  
  private GoProFooterBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot order is not field order: slot 2 is home, 4 is sc, 1 is go-pro, 0 is icon and 3 is
    // label.
    super(null, paramView, (ConstraintLayout)paramArrayOfObject[2], (ConstraintLayout)paramArrayOfObject[4], (ConstraintLayout)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (ConstraintLayout)paramArrayOfObject[3]);
    homeButtonLayout.setTag(null);
    scLayout.setTag(null);
    goProLayout.setTag(null);
    iconLayout.setTag(null);
    labelLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // The second argument matches an onItemClick case: 3 for sc, 1 for home, 2 for go-pro.
    scClickListener = new ViewClickListener(this, 3, 1);
    homeClickListener = new ViewClickListener(this, 1, 1);
    goProClickListener = new ViewClickListener(this, 2, 1);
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
    FooterViewModel localViewModel = viewModel;
    // Example: right after invalidateAll, l is 4, so l1 is 4 and both blocks run; after
    // setViewModel alone, l is 2, so only visibility is rebound.
    long l1 = 0x7 & l;
    boolean isPremium = false;
    if (l1 != 0L)
    {
      Object premiumState = null;
      androidx.lifecycle.LiveData premiumLiveData;
      // A null view model or null LiveData leaves isPremium false; registering null also drops the
      // previous observation on field 0.
      if (localViewModel != null) {
        premiumLiveData = localViewModel.getPremiumState();
      } else {
        premiumLiveData = null;
      }
      updateLiveDataRegistration(0, premiumLiveData);
      if (premiumLiveData != null) {
        premiumState = premiumLiveData.getValue();
      }
      if (premiumState != null) {
        // Only a Boolean TRUE counts as premium; any other value gives false.
        isPremium = Boolean.TRUE.equals(premiumState);
      }
    }
    if ((l & 0x4) != 0L)
    {
      homeButtonLayout.setOnClickListener(homeClickListener);
      scLayout.setOnClickListener(scClickListener);
      labelLayout.setOnClickListener(goProClickListener);
    }
    if (l1 != 0L) {
      ViewBindingAdapter.bindVisibility(goProLayout, isPremium);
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
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // local field 0 is the view model's premium state LiveData
    if (paramInt1 != 0) {
      return false;
    }
    // Field id 0 means the whole value changed, which is what a LiveData update reports; the bit
    // makes the next executeBindings re-read the premium state.
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final void onItemClick(int paramInt)
  {
    switch (paramInt)
    {
    case 1: 
    {
      FooterViewModel localViewModel = viewModel;
      if (localViewModel != null) {
        localViewModel.onHomeClick();
      }
      return;
    }
    case 2: 
    {
      FooterViewModel localViewModel = viewModel;
      if (localViewModel != null) {
        localViewModel.onGoProClick();
      }
      return;
    }
    case 3: 
    {
      FooterViewModel localViewModel = viewModel;
      if (localViewModel != null) {
        localViewModel.onScClick();
      }
      return;
    }
    default: 
      return;
    }
  }

    public void setViewModel(FooterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 alone falls inside the 0x7 mask, so the next rebind registers the new view
            // model's LiveData and updates visibility.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
}
