package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of row_add_profile (AddProfileItemBindingImpl). It exposes no views and observes no fields.
 */
public abstract class AddProfileItemBinding extends ViewDataBinding {

    public AddProfileItemBinding(@Nullable Object bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
    }

}
