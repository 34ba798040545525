/*
 * Holds the two views the keypad layout's concrete binding hands over: the confirm button and the
 * keypad, fixed as final fields when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalKeypadView;

/**
 * Base binding of the television layout_sensical_timesup_keypad (ClockKeypadBinding): the confirm
 * (exit) button and the keypad.
 */
public abstract class ClockBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final SensicalKeypadView keypadView;

    public ClockBinding(@Nullable Object bindingComponent, @NonNull View view, Button confirmButton,
                        SensicalKeypadView keypadView) {
        // Zero is the count of observed local fields, so no observable field or LiveData is
        // tracked.
        super(bindingComponent, view, 0);
        this.confirmButton = confirmButton;
        this.keypadView = keypadView;
    }
}
