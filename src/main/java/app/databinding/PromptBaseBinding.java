/*
 * Abstract binding base that holds affirmative and negative buttons and a description text, each
 * assigned once in the constructor. It declares zero observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PromptBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button affirmativeButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final TextView descriptionText;

    /**
     * The parameter order is affirmative, negative, then description, and subclasses must match
     * it.
     */
    public PromptBaseBinding(@Nullable Object bindingComponent, @NonNull View view, @NonNull Button affirmativeButton,
                             @NonNull Button negativeButton, @NonNull TextView descriptionText) {
        super(bindingComponent, view, 0);
        this.affirmativeButton = affirmativeButton;
        this.negativeButton = negativeButton;
        this.descriptionText = descriptionText;
    }

}
