/*
 * Binds a ConstraintLayout keypad layout to KeypadBaseBinding. The constructor maps a four-slot
 * array, casts slots 2, 3 and 1 into the superclass's three views, clears the root's tag, attaches
 * the binding to the view and schedules a rebind. executeBindings only resets dirtyFlags, because
 * nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

public final class KeypadBinding extends KeypadBaseBinding  {
    /**
     * The constructor's invalidateAll() call leaves it at 1 until executeBindings() writes 0.
     */
    public long dirtyFlags = -1;

    public KeypadBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private KeypadBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass order is action, keypadView, subtitle, so the slots are passed as 2, 3,
        // 1. For example, subtitle comes from slot 1, where sViewsWithIds puts R.id.subtitle.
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
        // No observable fields exist, so this always reports no change.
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
        // Slot 3 must hold a SensicalKeypadView, or the cast in the constructor fails.
        sViewsWithIds.put(R.id.keypadView, 3);
    }
}
