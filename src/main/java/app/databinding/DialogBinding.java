/*
 * Binds a dialog layout whose root is a ScrollView and hands the LinearLayout in slot 1 to
 * LinearLayoutBinding. The constructor clears the root's tag, attaches the binding to the view and
 * schedules a rebind. That rebind only resets dirtyFlags, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class DialogBinding extends LinearLayoutBinding  {
    /**
     * Begins with every bit set. After construction, invalidateAll() leaves it at 1 until executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1;

    public DialogBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: slot 0 for the root plus slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass gets the inner LinearLayout from slot 1. The ScrollView root in slot 0
        // only has its tag cleared.
        super(bindingComponent, view, (LinearLayout)bindings[1]
                );
        ((ScrollView) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id by returning true without storing anything.
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogView, 1);
        sViewsWithIds.put(R.id.tvContentType, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.btnOk, 4);
    }
}
