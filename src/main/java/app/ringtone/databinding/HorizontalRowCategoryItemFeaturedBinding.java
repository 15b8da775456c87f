/*
 * Binds a featured category card: executeBindings copies the item's image URL and name into the
 * image and title views and attaches a click listener, and a card click passes the item to the
 * category listener. Pending work is the mDirtyFlags bit set, written under the object lock by
 * invalidateAll and consumed by executeBindings. The constructor maps the four layout views, tags
 * the root with this binding and invalidates everything so that the first pass binds all of it.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.CategoriesViewModel;
import app.image.PicassoImageLoader;
import app.ui.click.ClickHandler;
import app.ui.listeners.ViewClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem;

public final class HorizontalRowCategoryItemFeaturedBinding extends CategoryCardBaseBinding implements ClickHandler {

  public final ViewClickListener mCallback2;

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any binding runs.
   */
  public long mDirtyFlags = -1L;

  public HorizontalRowCategoryItemFeaturedBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
  }

  // bindings: [0] root layout, [1] card, [2] image, [3] title
  private HorizontalRowCategoryItemFeaturedBinding(View root, Object[] bindings) {
    // The views come from the array filled by mapBindings; index 0, the root layout, is only
    // untagged and not kept.
    super(null, root, (androidx.cardview.widget.CardView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]);
    this.card.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
    // Built around this ClickHandler and set on the card only when bit 4 is dirty.
    this.mCallback2 = new app.ui.listeners.ViewClickListener(this, 1, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so an invalidation that arrives during
    // binding sets fresh bits and triggers its own pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    java.lang.String imageUrl = null;
    com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem item = this.item;

    int placeholder = 0;

    // Mask 5 covers bits 1 and 4: after invalidateAll the flags equal 4, and 4 & 5 = 4, so the
    // image and title refresh; a null item leaves both values null.
    if ((dirtyFlags & 0x5L) != 0) {
      placeholder = com.animalsounds.natureringtoneapp.R.drawable.category_ringtones_placeholder;

        if (item != null) {
          // read item.itemName
          itemName = item.getItemName();
          // read item.imageUrl
          imageUrl = item.getImageUrl();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.card.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      app.image.PicassoImageLoader.loadImage(this.image, imageUrl, placeholder);
        TextViewBindingAdapter.setText(this.title, itemName);
    }
  }

  @Override
  public final void onItemClick(int sourceId) {
    com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem item = this.item;
    // callbackCategoryClickListener != null
    boolean callbackCategoryClickListenerJavaLangObjectNull = false;
    // callbackCategoryClickListener
    app.ringtone.ui.CategoriesViewModel callbackCategoryClickListener = this.categoryClickListener;

    // A null listener makes the click a no-op; the item is passed as it is, even when null.
    callbackCategoryClickListenerJavaLangObjectNull = (callbackCategoryClickListener) != (null);
    if (callbackCategoryClickListenerJavaLangObjectNull) {

      callbackCategoryClickListener.onRowItemSelected(item);
    }
  }
}
