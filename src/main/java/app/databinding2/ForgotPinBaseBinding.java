/*
 * Abstract holder for a forgot-PIN screen binding, keeping the password input, close button and
 * submit button plus a view model field that subclasses set. The 1 passed to the base constructor
 * reserves one observed field slot, which ForgotPinBinding uses for the submit-enabled LiveData.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.forgotpin.ForgotPinViewModel;

public abstract class ForgotPinBaseBinding extends ViewDataBinding {

	public ForgotPinViewModel viewModel;
	public final SensicalEditText passwordInput;
	public final AppCompatImageButton closeButton;
	public final AppCompatButton submitButton;

	public ForgotPinBaseBinding(Object bindingComponent, View root, SensicalEditText passwordInput, AppCompatImageButton closeButton, AppCompatButton submitButton) {
		super(bindingComponent, root, 1);
		this.passwordInput = passwordInput;
		this.closeButton = closeButton;
		this.submitButton = submitButton;
	}
}
