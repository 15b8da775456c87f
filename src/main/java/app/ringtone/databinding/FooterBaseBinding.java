/*
 * Abstract binding for a footer with five ConstraintLayout areas and a FooterViewModel field;
 * GoProFooterBinding reads that field when it binds clicks and premium visibility.
 */
package app.ringtone.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.footer.FooterViewModel;

public abstract class FooterBaseBinding
  extends ViewDataBinding
{
  public FooterViewModel viewModel;
  public final ConstraintLayout homeButtonLayout;
  public final ConstraintLayout scLayout;
  public final ConstraintLayout goProLayout;
  public final ConstraintLayout iconLayout;
  public final ConstraintLayout labelLayout;
  
  public FooterBaseBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, ConstraintLayout paramConstraintLayout5)
  {
    // The 1 tells the base class to track one observed local field, which the subclass uses for
    // the premium LiveData.
    super(paramObject, paramView, 1);
    homeButtonLayout = paramConstraintLayout1;
    scLayout = paramConstraintLayout2;
    goProLayout = paramConstraintLayout3;
    iconLayout = paramConstraintLayout4;
    labelLayout = paramConstraintLayout5;
  }
}
