/*
 * Binds a prompt layout with a description text and two buttons, and hands all three to
 * PromptBaseBinding so callers use its fields. The views are mapped once through viewIndexMap. The
 * constructor then tags the root and calls invalidateAll(), after which dirtyFlags tracks a
 * pending rebind that executeBindings() clears without touching any view.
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

public final class PromptBinding extends PromptBaseBinding {

    /**
     * tvDescription takes slot 1 but goes last to the base constructor.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvDescription, 1);
        viewIndexMap.put(R.id.btnAffirmative, 2);
        viewIndexMap.put(R.id.btnNegative, 3);
    }

    /**
     * -1 reads as pending until the constructor's invalidateAll() sets 1.
     */
    public long dirtyFlags = -1L;

    public PromptBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Length 4: the root plus three ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap));
    }

    // The views are mapped once, before the superclass constructor runs.
    private PromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (btnAffirmative) becomes affirmativeButton, slot 3 (btnNegative) becomes
        // negativeButton and slot 1 (tvDescription) becomes descriptionText, following the base
        // parameter order rather than the slot order.
        super(bindingComponent, view, (Button) bindings[2], (Button) bindings[3], (TextView) bindings[1]);
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // Slot 0 must be the non-null root, or this call dereferences null.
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
            // Set under the lock, while the rebind request runs after the lock is released.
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
