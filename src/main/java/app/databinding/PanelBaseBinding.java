/*
 * Abstract data-binding base that hands the component and root view to ViewDataBinding with no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBaseBinding extends ViewDataBinding {

    public PanelBaseBinding(@Nullable Object bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
    }

}
