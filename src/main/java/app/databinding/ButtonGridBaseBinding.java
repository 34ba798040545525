/*
 * Abstract binding base that holds five button references for subclasses to supply and callers to
 * read. It declares zero observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGridBaseBinding extends ViewDataBinding {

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
     * Stores the buttons exactly as given. Subclasses must pass them in this parameter order, with
     * the no-time button last.
     */
    public ButtonGridBaseBinding(@Nullable Object bindingComponent, @NonNull View view, @NonNull Button button15,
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
