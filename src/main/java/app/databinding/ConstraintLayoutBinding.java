/*
 * Abstract base that exposes a layout's root ConstraintLayout as rootLayout, set once by
 * subclasses through the constructor, with no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding(Object obj, View view, ConstraintLayout
            rootLayout) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
    }
}
