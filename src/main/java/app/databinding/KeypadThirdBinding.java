/*
 * Wires a ConstraintLayout keypad layout into KeypadBaseBinding's action, keypadView and subtitle
 * views. The constructor gets four slots from mapBindings, passes slots 2, 3 and 1 in that order,
 * clears the root's tag, attaches the binding to the view and triggers a rebind. That rebind only
 * sets dirtyFlags to 0, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

public final class KeypadThirdBinding extends KeypadBaseBinding  {
    /**
     * Moves from -1 to 1 in the constructor via invalidateAll(). Only executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1;

    public KeypadThirdBinding(DataBindingComponent bindingComponent, View view) {
        // The array length 4 covers the root at index 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private KeypadThirdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passing 2, 3, 1 matches the superclass parameter order of action, keypadView, subtitle
        // rather than slot order.
        super(bindingComponent, view, (TextView)bindings[2]
                , (SensicalKeypadView)bindings[3]
                , (TextView)bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @java.lang.Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            // Any nonzero flag, whether -1 or 1, means a rebind is still outstanding.
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and discards the value.
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.action, 2);
        sViewsWithIds.put(R.id.keypadView, 3);
    }
}
