/*
 * Holds three password editors, an image button and a submit button, plus a view model reference
 * for a concrete subclass to bind; it does no binding work itself.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.parentalzone.updatepass.UpdatePasswordViewModel;

/**
 * DataBinding for the update password screen.
 */
public abstract class UpdatePasswordBinding extends ViewDataBinding {

    public final SensicalEditText etNewPassword;
    public final SensicalEditText etOldPassword;
    public final SensicalEditText etVerifyPassword;
    public final AppCompatImageButton backButton;
    public final AppCompatButton submitButton;

    public UpdatePasswordViewModel viewModel;

    public UpdatePasswordBinding(Object _bindingComponent, View _root,
                                 SensicalEditText oldPasswordField,
                                 SensicalEditText newPasswordField,
                                 SensicalEditText confirmPasswordField,
                                 AppCompatImageButton toggleButton,
                                 AppCompatButton saveButton) {
        // Reserves one local field slot for a subclass to observe.
        super(_bindingComponent, _root, 1);
        // Fields are filled by position, not by parameter name: oldPasswordField goes into
        // etNewPassword and newPasswordField into etOldPassword.
        this.etNewPassword = oldPasswordField;
        this.etOldPassword = newPasswordField;
        this.etVerifyPassword = confirmPasswordField;
        this.backButton = toggleButton;
        this.submitButton = saveButton;
    }
}
