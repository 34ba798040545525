/*
 * Exposes the two icons and the title of an age-group row as final fields, with a presenter slot
 * for binding to read; the zero passed to the base constructor means no observable fields are
 * tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.rows.presenters.AgeConfigPresenter;

abstract public class AgeConfigBinding extends ViewDataBinding {

    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView titleText;
    public AgeConfigPresenter presenter;

    public AgeConfigBinding(Object bindingComponent, View root, ImageView ivIconLeft, ImageView ivIconRight, TextView tvTitle) {

        super(bindingComponent, root, 0);

        iconLeft = ivIconLeft;
        iconRight = ivIconRight;
        titleText = tvTitle;

    }

}
