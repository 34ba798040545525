/*
 * Binds a ConstraintLayout dialog layout to ActionBaseBinding, which receives only the component
 * and the root. The constructor maps a six-slot array, clears the tag on the root in slot 0,
 * attaches the binding to the view and schedules a rebind. executeBindings just resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class InfoDialogAltBinding extends ActionBaseBinding  {
    /**
     * Holds -1 initially, becomes 1 when the constructor calls invalidateAll(), and becomes 0 after executeBindings().
     */
    public long dirtyFlags = -1;

    public InfoDialogAltBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0 and the five ids of sViewsWithIds at 1 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private InfoDialogAltBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // ActionBaseBinding's constructor takes only the component and the root.
        super(bindingComponent, view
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
            // Any nonzero value, including the initial -1, counts as pending.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, so setting a variable has no effect on the
        // views.
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDialogImage, 1);
        sViewsWithIds.put(R.id.tvInfo1, 2);
        sViewsWithIds.put(R.id.tvInfo2, 3);
        sViewsWithIds.put(R.id.tvInfo3, 4);
        sViewsWithIds.put(R.id.btnAction, 5);
    }
}
