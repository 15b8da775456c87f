/*
 * Abstract binding holding five ImageViews, six TextViews and five ConstraintLayouts, with named
 * getters that each return one of the layouts or icons. It observes no data and binds nothing
 * itself.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBaseBinding
  extends ViewDataBinding
{
  /**
   * The fields are declared in a mixed order rather than grouped by type; the constructor assigns
   * each one from its parameter of the same type and number.
   */
  public final ImageView icon1;
  public final ImageView icon2;
  public final ImageView icon3;
  public final TextView label1;
  public final ConstraintLayout layout1;
  public final ImageView icon4;
  public final TextView label2;
  public final ImageView icon5;
  public final TextView label3;
  public final ConstraintLayout layout2;
  public final TextView label4;
  public final ConstraintLayout layout3;
  public final TextView label5;
  public final TextView label6;
  public final ConstraintLayout layout4;
  public final ConstraintLayout layout5;
  
  /**
   * Unlike the sibling bases, this constructor takes the view first and the binding component
   * last. Arguments go by type: images 1 to 5, texts 1 to 6, layouts 1 to 5. A swapped pair of the
   * same type compiles but binds the wrong view.
   */
  public PlayerControlsBaseBinding(View paramView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, ConstraintLayout paramConstraintLayout5, Object paramObject)
  {
    // The 0 means no observed local fields.
    super(paramObject, paramView, 0);
    icon1 = paramImageView1;
    icon2 = paramImageView2;
    icon3 = paramImageView3;
    label1 = paramTextView1;
    layout1 = paramConstraintLayout1;
    icon4 = paramImageView4;
    label2 = paramTextView2;
    icon5 = paramImageView5;
    label3 = paramTextView3;
    layout2 = paramConstraintLayout2;
    label4 = paramTextView4;
    layout3 = paramConstraintLayout3;
    label5 = paramTextView5;
    label6 = paramTextView6;
    layout4 = paramConstraintLayout4;
    layout5 = paramConstraintLayout5;
  }

  // The names the external-ringtone dialog reads: each option's wrap (clicked) and check icon
  // (shown once set). In RingtoneOptionsBinding layout1 is download_wrap, layout2 alarm, layout3
  // contact, layout4 ringtone, layout5 notification; icon1 alarm_check, icon2 contact, icon3
  // download, icon4 notification, icon5 ringtone.
  public ConstraintLayout getTextSetAsRingtoneButton() { return layout4; }
  /**
   * Each getter returns its field directly, with no null check; the six labels have no getter.
   */
  public ConstraintLayout getTextSetAsAlarmButton() { return layout2; }
  public ConstraintLayout getTextSetAsNotificationButton() { return layout5; }
  public ConstraintLayout getTextSetForContactsButton() { return layout3; }
  public ConstraintLayout getTextSetAsWallpaperButton() { return layout1; }
  public ImageView getRingtoneOption() { return icon5; }
  public ImageView getAlarmOption() { return icon1; }
  public ImageView getContactOption() { return icon2; }
  public ImageView getNotificationOption() { return icon4; }
  public ImageView getDownloadOption() { return icon3; }
}
