/*
 * Abstract binding base that exposes a layout's keypad view; passing zero to super reserves no
 * observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalKeypadView;

public abstract class KeypadLayoutBinding extends ViewDataBinding {
    public final SensicalKeypadView keypadView;

    public KeypadLayoutBinding(Object obj, View view, SensicalKeypadView sensicalKeypadView) {
        super(obj, view, 0);
        this.keypadView = sensicalKeypadView;
    }
}
