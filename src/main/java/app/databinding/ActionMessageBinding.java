/*
 * Binds a layout made of a title, a body and two action buttons under a ConstraintLayout root, and
 * exposes nothing beyond the PanelBaseBinding base. The public constructor finds the views once
 * through mapBindings using viewIndexMap. The private constructor then tags the root and calls
 * invalidateAll(). dirtyFlags is the only per-instance state: invalidateAll() sets it,
 * hasPendingBindings() reads it, and executeBindings() clears it without writing to any view,
 * since no variables or observables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

public final class ActionMessageBinding extends PanelBaseBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 holds the root
     * view, so the ids start at 1.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvTitle, 1);
        viewIndexMap.put(R.id.tvBody, 2);
        viewIndexMap.put(R.id.btnAction, 3);
        viewIndexMap.put(R.id.btnAction2, 4);
    }

    /**
     * Starts at -1, with every bit set, so a pending rebind is reported from creation. The
     * constructor's invalidateAll() then narrows it to 1, and executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1L;

    public ActionMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array length of 5 is one more than the highest index in viewIndexMap (4), which
        // leaves slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private ActionMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Each cast throws ClassCastException if the layout puts a different view type at that id.
        final Button btnAction = (Button) bindings[3];
        final Button btnAction2 = (Button) bindings[4];
        final TextView tvBody = (TextView) bindings[2];
        final TextView tvTitle = (TextView) bindings[1];
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // Slot 0 must be non-null here, or this call dereferences null.
        rootView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks a binding up from its view.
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
            // Any non-zero value counts as pending, including the initial -1.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind() below runs only after this lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always returns false: with zero observable fields declared to the base, no field change can
     * trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    /**
     * Accepts any variable id and value without storing them.
     */
    @Override
    public boolean setVariable(int localFieldId, Object obj) {
        return true;
    }

}
