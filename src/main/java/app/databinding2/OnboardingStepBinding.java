/*
 * Base binding for the onboarding step that confirms a profile. It keeps the
 * OnBoardingProfileSuccessViewModel slot and five views passed by position. It also reserves two
 * observable-field slots, which the implementation uses for the profile-name and age-group
 * LiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.onboarding.OnBoardingProfileSuccessViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class OnboardingStepBinding extends ViewDataBinding {

  public OnBoardingProfileSuccessViewModel mViewModel;
  public final MaterialButton buttonNext;
  public final ShapeableImageView imageHeader;
  public final TextView textTitle;
  public final TextView textSubtitle;
  public final TextView textBody;

  public OnboardingStepBinding(Object bindingComponent, View root, MaterialButton buttonNext,
      ShapeableImageView imageHeader, TextView textTitle, TextView textSubtitle,
      TextView textBody) {
    // The two slots match local field ids 0 and 1 in OnboardingStepBindingImpl.onFieldChange.
    super(bindingComponent, root, 2);
    this.buttonNext = buttonNext;
    this.imageHeader = imageHeader;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textBody = textBody;
  }
}
