/*
 * Abstract base holding three views of a keypad layout: two text views and a SensicalKeypadView,
 * stored as final fields by the constructor. It passes zero observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalKeypadView;

public abstract class KeypadBaseBinding extends ViewDataBinding  {
    public final TextView action;
    public final SensicalKeypadView keypadView;
    public final TextView subtitle;

    public KeypadBaseBinding(Object _bindingComponent, View _root, TextView action, SensicalKeypadView keypadView, TextView subtitle) {
        super(_bindingComponent, _root, 0);
        this.action = action;
        this.keypadView = keypadView;
        this.subtitle = subtitle;
    }
}
