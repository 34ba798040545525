/*
 * Binds a keypad screen with a clock image, a "times up" text and a description but no exit
 * button. The public constructor maps the tree into five slots by viewIndices. The private
 * constructor passes null for the button and slot 1 as the keypad to KeypadButtonBinding, casts
 * the rest, clears the root's tag, attaches this binding and calls invalidateAll. dirtyFlags,
 * guarded by the object's lock, is the only state the binding methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

public final
class KeypadTimesUpBinding extends KeypadButtonBinding {
    public KeypadTimesUpBinding(DataBindingComponent component,
                                View view) {
        // Size 5 fits tvDescription, the highest index at 4.
        this(component, view, mapBindings(component, view, 5, null,
                viewIndices));
    }

    private KeypadTimesUpBinding(DataBindingComponent component, View view,
                                 Object[] views) {
        // No btnExit id is mapped for this layout, so exitButton is null here and code reading it
        // must check for null first.
        super(component,
                view,
                null,
                (SensicalKeypadView) views[1]
        );

        ImageView clockImage = (ImageView) views[2];

        TextView descriptionText = (TextView) views[4];
        TextView timesUpText = (TextView) views[3];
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

    public static final SparseIntArray viewIndices =
            new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.keypadView, 1);
        viewIndices.put(R.id.ivClock, 2);
        viewIndices.put(R.id.tvTimesUp, 3);
        viewIndices.put(R.id.tvDescription, 4);
    }
}
