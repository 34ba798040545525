/*
 * Abstract base keeping a keypad layout's exit button and keypad view as final public fields, set
 * once by subclass constructors; exitButton is null when a layout passes no button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalKeypadView;

public abstract class KeypadButtonBinding extends ViewDataBinding {
    public final Button exitButton;
    public final SensicalKeypadView keypadView;

    public KeypadButtonBinding(Object obj, View view, Button exitButton,
                               SensicalKeypadView keypadView) {
        super(obj, view, 0);
        this.exitButton = exitButton;
        this.keypadView = keypadView;
    }
}
