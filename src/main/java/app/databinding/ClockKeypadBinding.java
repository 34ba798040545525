/*
 * Binds a layout with a clock image, a keypad and an exit button. The public constructor maps the
 * view tree into slots through viewIndices. The private constructor passes the button and keypad
 * to ClockBinding, tags the root with this binding and calls invalidateAll. No variables or
 * observable fields are bound, so dirtyFlags, guarded by this object's lock, is the only state the
 * binding methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

public final
class ClockKeypadBinding extends ClockBinding {
    public ClockKeypadBinding(DataBindingComponent component,
                              View view) {
        // The size 5 must be greater than the highest index in viewIndices, which is 4 for
        // btnExit.
        this(component, view, mapBindings(component, view, 5, null,
                viewIndices));
    }

    private ClockKeypadBinding(DataBindingComponent component, View view,
                               Object[] views) {
        // Slot 4 is the exit button and slot 3 the keypad; a cast throws ClassCastException if the
        // layout holds another type there.
        super(component, view, (Button) views[4],
                (SensicalKeypadView) views[3]);
        Guideline verticalGuideline = (Guideline) views[1];
        ImageView clockImage = (ImageView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind, so a first executeBindings pass gets
        // scheduled.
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public static final SparseIntArray viewIndices =
            new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() reports true until executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // Runs at class load, before any constructor passes viewIndices to mapBindings; no id maps
        // to 0, the slot the constructor reads as the root layout.
        viewIndices.put(R.id.glVertical, 1);
        viewIndices.put(R.id.ivClock, 2);
        viewIndices.put(R.id.keypadView, 3);
        viewIndices.put(R.id.btnExit, 4);
    }
}
