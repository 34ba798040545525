/*
 * Abstract holder for an onboarding account form binding: three text inputs, two checkboxes, a
 * submit button, a loading container, the root layout and a message text, plus a view model field
 * for subclasses to set. The 4 given to the base constructor reserves four observed field slots,
 * so a subclass can watch up to four LiveData or observable values at once. The constructor's
 * container argument is stored as loadingContainer.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.onboarding.OnBoardingAccountFormViewModel;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

	public OnBoardingAccountFormViewModel viewModel;
	public final SensicalEditText firstInput;
	public final CheckBox firstCheckBox;
	public final FrameLayout loadingContainer;
	public final AppCompatButton submitButton;
	public final SensicalEditText secondInput;
	public final SensicalEditText thirdInput;
	public final ConstraintLayout rootLayout;
	public final CheckBox secondCheckBox;
	public final TextView messageText;

	public OnboardingBaseBinding(Object bindingComponent, View root, SensicalEditText firstInput, CheckBox firstCheckBox, FrameLayout container, AppCompatButton submitButton,
																	SensicalEditText secondInput, SensicalEditText thirdInput, ConstraintLayout rootLayout, CheckBox secondCheckBox, TextView messageText) {
		super(bindingComponent, root, 4);
		this.firstInput = firstInput;
		this.firstCheckBox = firstCheckBox;
		this.loadingContainer = container;
		this.submitButton = submitButton;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.rootLayout = rootLayout;
		this.secondCheckBox = secondCheckBox;
		this.messageText = messageText;
	}
}
