/*
 * Abstract binding for a premium offer view. It holds two buttons, an icon, two offer layouts,
 * three texts, three nested bindings for price blocks and a SettingsViewModel field.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.state.SettingsViewModel;

public abstract class PremiumOfferBaseBinding
  extends ViewDataBinding
{
  /**
   * Public and not final, so it can be assigned after construction; nothing in this class reads
   * it.
   */
  public SettingsViewModel dataModel;
  public final ConstraintLayout rootLayout;
  public final Button primaryButton;
  public final Button secondaryButton;
  public final ImageView iconView;
  public final ConstraintLayout standardLayout;
  public final ConstraintLayout specialLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  /**
   * These three are nested bindings rather than views, each typed by its own base class.
   */
  public final ActionButtonBindingBase standardPriceBlock;
  public final SecondaryButtonBindingBase specialPriceBlock;
  public final TextButtonBindingBase goProBlock;
  public final TextView percentOffText;
  
  /**
   * Takes the views in the same order as the fields are declared, with the binding component
   * first.
   */
  public PremiumOfferBaseBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout1, Button paramButton1, Button paramButton2, ImageView paramImageView, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, TextView paramTextView1, TextView paramTextView2, ActionButtonBindingBase paramActionButtonBindingBase, SecondaryButtonBindingBase paramSecondaryButtonBindingBase, TextButtonBindingBase paramTextButtonBindingBase, TextView paramTextView3)
  {
    // The 4 tells the base class to reserve four observed local fields for the subclass's
    // expressions.
    super(paramObject, paramView, 4);
    rootLayout = paramConstraintLayout1;
    primaryButton = paramButton1;
    secondaryButton = paramButton2;
    iconView = paramImageView;
    standardLayout = paramConstraintLayout2;
    specialLayout = paramConstraintLayout3;
    titleText = paramTextView1;
    subtitleText = paramTextView2;
    standardPriceBlock = paramActionButtonBindingBase;
    specialPriceBlock = paramSecondaryButtonBindingBase;
    goProBlock = paramTextButtonBindingBase;
    percentOffText = paramTextView3;
  }
}
