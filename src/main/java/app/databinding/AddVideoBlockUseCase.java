/*
 * Abstract data-binding base that only forwards the component and root view to ViewDataBinding,
 * declaring zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AddVideoBlockUseCase extends ViewDataBinding {

    public AddVideoBlockUseCase(@Nullable Object bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
    }

}
