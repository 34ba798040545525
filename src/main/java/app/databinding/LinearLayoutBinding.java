/*
 * Abstract base that exposes a layout's LinearLayout as a final public field, set once through the
 * constructor, with no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;

    public LinearLayoutBinding(Object obj, View view, LinearLayout
            linearLayout) {
        super(obj, view, 0);
        this.linearLayout = linearLayout;
    }
}
