/*
 * Abstract holder for a forgot-password screen binding. It keeps the action button, the input
 * field and a public view model field for a subclass to fill, and the 1 passed to the base
 * constructor reserves one observed field slot.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.forgotpass.SensicalForgotPassViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ForgotPassBaseBinding extends ViewDataBinding {

	public SensicalForgotPassViewModel viewModel;
	public final MaterialButton actionButton;
	public final SensicalEditText inputField;

	public ForgotPassBaseBinding(Object bindingComponent, View root, MaterialButton actionButton, SensicalEditText inputField) {
		super(bindingComponent, root, 1);
		this.actionButton = actionButton;
		this.inputField = inputField;
	}
}
