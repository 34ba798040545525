/*
 * Abstract base for bindings that take no extra views, passing zero observed local fields to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public BaseViewBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
