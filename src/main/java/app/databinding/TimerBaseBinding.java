/*
 * Abstract binding base that keeps five button references, set once by subclasses and read by
 * callers. Zero observable fields are declared to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TimerBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button button15;

    @NonNull
    public final Button button30;

    @NonNull
    public final Button button60;

    @NonNull
    public final Button button90;

    @NonNull
    public final Button buttonNoTime;

    /**
     * Stores the buttons as given. Callers must follow this parameter order, ending with the
     * no-time button.
     */
    public TimerBaseBinding(@Nullable Object bindingComponent, @NonNull View view, @NonNull Button button15,
                            @NonNull Button button30, @NonNull Button button60, @NonNull Button button90,
                            @NonNull Button buttonNoTime) {
        super(bindingComponent, view, 0);
        this.button15 = button15;
        this.button30 = button30;
        this.button60 = button60;
        this.button90 = button90;
        this.buttonNoTime = buttonNoTime;
    }

}
