package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_sensical_filter_content_dialog_mobile (the TitleBodyThreeActions bindings). It exposes no views and observes no fields.
 */
public abstract class AddProfileBinding extends ViewDataBinding {

    public AddProfileBinding(@Nullable Object bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
    }

}
