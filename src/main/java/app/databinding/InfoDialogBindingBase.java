package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_fullscreen_dialog (app.databinding2 InfoDialogBinding and InfoDialogBinding2). It exposes no views and observes no fields.
 */
public abstract class InfoDialogBindingBase extends ViewDataBinding {

    public InfoDialogBindingBase(@Nullable Object bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
    }

}
