package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_welcome_modal (SponsoredModalBinding). It exposes no views and observes no fields.
 */
public abstract class DialogBaseBinding2 extends ViewDataBinding {

    public DialogBaseBinding2(@Nullable Object bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
    }

}
