/*
 * Abstract base for a binding with one message TextView, kept as a final public field and set once
 * by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView messageText;

    public SingleTextBinding(Object obj, View view, TextView messageText) {
        super(obj, view, 0);
        this.messageText = messageText;
    }
}
