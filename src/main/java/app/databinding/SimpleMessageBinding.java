/*
 * Binds a simple message layout of a title, a body and an action button, with MessageBaseBinding
 * as its base. The public constructor maps the three ids once, and the private one casts each
 * slot, clears the root's tag, stores this binding on the view and calls invalidateAll().
 * dirtyFlags alone holds state: set by invalidateAll(), checked by hasPendingBindings() and zeroed
 * by executeBindings(), which updates no view.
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

public final class SimpleMessageBinding extends MessageBaseBinding {

    /**
     * Ids map to slots 1 to 3, and slot 0 is taken by the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvTitle, 1);
        viewIndexMap.put(R.id.tvBody, 2);
        viewIndexMap.put(R.id.btnAction, 3);
    }

    /**
     * Every bit is set initially, so a rebind counts as pending before the first pass.
     */
    public long dirtyFlags = -1L;

    public SimpleMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots cover the root and the three mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private SimpleMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // A mismatched view type at a mapped id makes this cast throw ClassCastException.
        final Button btnAction = (Button) bindings[3];
        final TextView tvBody = (TextView) bindings[2];
        final TextView tvTitle = (TextView) bindings[1];
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Lets the library later find this binding from the root view.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since executeBindings() has nothing to recompute per field.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object obj) {
        return true;
    }

}
