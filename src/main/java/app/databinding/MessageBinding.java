/*
 * Binds a message layout of a title, a body and one action button under a ConstraintLayout root,
 * with MessageBaseBinding as its base. The public constructor maps the three ids once, and the
 * private one casts the slots, tags the root and calls invalidateAll(). dirtyFlags is the only
 * state: it is set by invalidateAll(), read by hasPendingBindings() and cleared by
 * executeBindings(), which writes to no view.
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

public final class MessageBinding extends MessageBaseBinding {

    /**
     * Indices 1 to 3 are for the mapped views, and slot 0 holds the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvTitle, 1);
        viewIndexMap.put(R.id.tvBody, 2);
        viewIndexMap.put(R.id.btnAction, 3);
    }

    /**
     * Initially -1, so a rebind reads as pending until the constructor sets 1 and a later
     * executeBindings() sets 0.
     */
    public long dirtyFlags = -1L;

    public MessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots: the root plus tvTitle, tvBody and btnAction.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // A view of another type at a mapped id makes this cast throw ClassCastException.
        final Button btnAction = (Button) bindings[3];
        final TextView tvBody = (TextView) bindings[2];
        final TextView tvTitle = (TextView) bindings[1];
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Lets the data binding library look this binding up from the root view.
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
            // Set under the lock, while requestRebind() runs after the lock is released.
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
