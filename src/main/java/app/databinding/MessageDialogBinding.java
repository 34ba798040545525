/*
 * Binds a dialog layout with a title, a body and an action button, extending MessageBaseBinding.
 * Views are found once through mapBindings and viewIndexMap, then the constructor clears the
 * root's tag, stores this binding on the view and calls invalidateAll(). Pending state lives in
 * dirtyFlags: invalidateAll() sets it, executeBindings() zeroes it without changing any view, and
 * hasPendingBindings() checks it under the same lock.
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

public final class MessageDialogBinding extends MessageBaseBinding {

    /**
     * Slot numbers start at 1 because slot 0 of the mapped array is read as the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvTitle, 1);
        viewIndexMap.put(R.id.tvBody, 2);
        viewIndexMap.put(R.id.btnAction, 3);
    }

    /**
     * -1 has every bit set, so hasPendingBindings() is true before the first binding pass.
     */
    public long dirtyFlags = -1L;

    public MessageDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // A length of 4 matches the highest index (3) plus the root slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private MessageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        final Button btnAction = (Button) bindings[3];
        // Each slot's cast fails with ClassCastException if the layout declares a different view
        // type there.
        final TextView tvBody = (TextView) bindings[2];
        final TextView tvTitle = (TextView) bindings[1];
        // The root at slot 0 must be a non-null ConstraintLayout, because the next line calls it.
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit suffices because executeBindings() has nothing to recompute per field.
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
