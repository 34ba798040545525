/*
 * Binds a full keypad screen: a keypad, a clock image, a "times up" text, a description and an
 * exit button, placed by a vertical and a horizontal guideline. The public constructor maps the
 * tree into eight slots through viewIndices. The private constructor hands slot 7 as exitButton
 * and slot 1 as keypadView to KeypadButtonBinding. It then clears the root's tag, stores this
 * binding on the view and calls invalidateAll. No variables are bound, so executeBindings only
 * resets dirtyFlags, which every binding method reads or writes under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

public final
class KeypadTimesUpFullBinding extends KeypadButtonBinding {
    public KeypadTimesUpFullBinding(DataBindingComponent component,
                                    View view) {
        // 8 is one more than the highest index, btnExit at 7; a smaller size would overflow the
        // array.
        this(component, view, mapBindings(component, view, 8, null,
                viewIndices));
    }

    private KeypadTimesUpFullBinding(DataBindingComponent component, View view,
                                     Object[] views) {
        super(component,
                view,
                (Button) views[7],
                (SensicalKeypadView) views[1]
        );

        // Slots follow the static block, with glHorizontal at 3 and glVertical at 2; each cast
        // throws ClassCastException if the view has another type.
        Guideline horizontalGuideline = (Guideline) views[3];
        Guideline verticalGuideline = (Guideline) views[2];
        ImageView clockImage = (ImageView) views[4];
        TextView descriptionText = (TextView) views[6];
        TextView timesUpText = (TextView) views[5];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() stays true until executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.keypadView, 1);
        viewIndices.put(R.id.glVertical, 2);
        viewIndices.put(R.id.glHorizontal, 3);
        viewIndices.put(R.id.ivClock, 4);
        viewIndices.put(R.id.tvTimesUp, 5);
        viewIndices.put(R.id.tvDescription, 6);
        viewIndices.put(R.id.btnExit, 7);
    }
}
