/*
 * Binds an add-time layout with a heading, a clock image and five buttons, and passes the buttons
 * to TimerBaseBinding so callers reach them through its fields. The public constructor maps the
 * views once through viewIndexMap. The private constructor routes array slots into the base
 * constructor, tags the root and calls invalidateAll(). dirtyFlags records whether a rebind is
 * pending, and executeBindings() only clears it because nothing is bound to variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

public final class AddTimeBinding extends TimerBaseBinding {

    /**
     * Slots run from 1 to 7. btnNoTime sits at 3, and the timed buttons follow at 4 to 7 in
     * ascending order.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvAddMoreTime, 1);
        viewIndexMap.put(R.id.ivClock, 2);
        viewIndexMap.put(R.id.btnNoTime, 3);
        viewIndexMap.put(R.id.btn15, 4);
        viewIndexMap.put(R.id.btn30, 5);
        viewIndexMap.put(R.id.btn60, 6);
        viewIndexMap.put(R.id.btn90, 7);
    }

    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings(). The constructor sets
     * it to 1 before that.
     */
    public long dirtyFlags = -1L;

    public AddTimeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The length of 8 covers the root at slot 0 plus the seven mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap));
    }

    // The views are mapped once, before the superclass constructor runs.
    private AddTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. Slots 4, 5, 6 and 7
        // become button15, button30, button60 and button90, and slot 3 (btnNoTime) goes last as
        // buttonNoTime. Changing viewIndexMap means updating these indices.
        super(bindingComponent, view, (Button) bindings[4],
                (Button) bindings[5],
                (Button) bindings[6],
                (Button) bindings[7],
                (Button) bindings[3]);
        final ImageView ivClock = (ImageView) bindings[2];
        final TextView tvAddMoreTime = (TextView) bindings[1];
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // Slot 0 must hold the root, or this call dereferences null.
        rootView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets one dirty bit under the lock, then schedules a rebind outside it, so the library is not
     * called while this monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    /**
     * Accepts any variable id and value and discards them.
     */
    @Override
    public boolean setVariable(int localFieldId, Object obj) {
        return true;
    }

}
