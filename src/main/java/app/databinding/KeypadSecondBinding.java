/*
 * Maps a ConstraintLayout keypad layout onto the three views of KeypadBaseBinding. Construction
 * fills four slots, passes slots 2, 3 and 1 as action, keypadView and subtitle, clears the root's
 * tag, registers the binding on the view and requests a rebind. With no variables or observable
 * fields, executeBindings does nothing but zero dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

public final class KeypadSecondBinding extends KeypadBaseBinding  {
    /**
     * The constructor's invalidateAll() call sets it to 1, and it stays nonzero until executeBindings().
     */
    public long dirtyFlags = -1;

    public KeypadSecondBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 plus subtitle, action and keypadView at 1, 2 and 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private KeypadSecondBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView)bindings[2]
                , (SensicalKeypadView)bindings[3]
                , (TextView)bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the binding on the root under R.id.dataBinding lets later code retrieve it
        // from the view.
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
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // The flag is set under the lock before requestRebind schedules executeBindings, so
        // hasPendingBindings reports true until that rebind runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.action, 2);
        // These slot numbers must stay in step with the casts in the private constructor. Moving
        // keypadView off slot 3 would break its SensicalKeypadView cast.
        sViewsWithIds.put(R.id.keypadView, 3);
    }
}
