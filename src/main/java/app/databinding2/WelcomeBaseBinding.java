/*
 * Holds the welcome screen's title label and action button, plus a nullable WelcomeViewModel
 * field. Passing 0 to ViewDataBinding registers no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.welcome.WelcomeViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class WelcomeBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @Nullable
    public WelcomeViewModel viewModel;
    @NonNull
    public final TextView titleView;

    /**
     * The title comes before the button here, unlike the field order, so callers must follow the
     * parameter list.
     */
    public WelcomeBaseBinding(Object bindingComponent, View view, TextView titleView, MaterialButton actionButton) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

}
