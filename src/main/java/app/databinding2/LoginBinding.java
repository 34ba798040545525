/*
 * Holds the login screen's two text fields, its loading button and its error label as final
 * references, plus a nullable LoginViewModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.login.LoginViewModel;
import com.bravolor.mobile.ui.custom.LoadingButton;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final SensicalEditText emailField;

    @NonNull
    public final SensicalEditText passwordField;

    @NonNull
    public final LoadingButton loginButton;

    @NonNull
    public final TextView errorView;

    @Nullable
    public LoginViewModel viewModel;

    /**
     * The 1 passed to ViewDataBinding reserves one local observable field slot. This constructor
     * takes errorView before loginButton, unlike the field order, so callers must pass them in
     * parameter order.
     */
    public LoginBinding(Object obj, View view, SensicalEditText emailField, SensicalEditText passwordField, TextView errorView, LoadingButton loginButton) {
        super(obj, view, 1);
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.errorView = errorView;
        this.loginButton = loginButton;
    }
}
