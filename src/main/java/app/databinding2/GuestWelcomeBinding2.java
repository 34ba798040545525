/*
 * Base binding for the guest welcome screen. It holds the view model slot and three views passed
 * in by position, and reserves one observable-field slot, which the implementation uses for the
 * displayName LiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel;

public abstract class GuestWelcomeBinding2 extends ViewDataBinding {

  public WelcomeGuestViewModel mViewModel;
  public final ImageView imageLogo;
  public final TextView textDescription;
  public final TextView textTitle;

  public GuestWelcomeBinding2(Object bindingComponent, View root, ImageView imageLogo,
      TextView textDescription, TextView textTitle) {
    super(bindingComponent, root, 1);
    this.imageLogo = imageLogo;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }
}
