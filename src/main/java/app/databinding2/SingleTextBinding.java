/*
 * Abstract holder for a single title TextView, passed to ViewDataBinding with no observable slots
 * for a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView titleText;

    public SingleTextBinding(Object _bindingComponent, View _root,
            TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }
}
