/*
 * Binds a password-entry form with three guidelines, old and new password inputs, three error
 * texts, and cancel and save buttons. Unlike the change form, it maps no LinearLayout wrappers.
 * The public constructor resolves the ten ids once with mapBindings, and the private constructor
 * casts the slots, tags the root and calls invalidateAll(). dirtyFlags is the only state:
 * invalidateAll() sets it, executeBindings() clears it without touching views, and
 * hasPendingBindings() reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

public final class PasswordEntryBinding extends ActionBaseBinding {

    /**
     * Slots 1 to 10, with glCenteredVertical at 2 pushing glHorizontal to 3. Slot 0 is the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.glVertical, 1);
        viewIndexMap.put(R.id.glCenteredVertical, 2);
        viewIndexMap.put(R.id.glHorizontal, 3);
        viewIndexMap.put(R.id.tvErrorText, 4);
        viewIndexMap.put(R.id.etOldPass, 5);
        viewIndexMap.put(R.id.tvErrorTextOld, 6);
        viewIndexMap.put(R.id.tvErrorTextNew, 7);
        viewIndexMap.put(R.id.etNewPass, 8);
        viewIndexMap.put(R.id.btnCancel, 9);
        viewIndexMap.put(R.id.btnSave, 10);
    }

    /**
     * -1 reports a pending rebind from creation. The constructor then sets 1.
     */
    public long dirtyFlags = -1L;

    public PasswordEntryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 is the ten mapped ids plus the root at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private PasswordEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // A view of another type at any mapped id makes its cast throw ClassCastException.
        final Button btnCancel = (Button) bindings[9];
        final Button btnSave = (Button) bindings[10];
        final EditText etNewPass = (EditText) bindings[8];
        final EditText etOldPass = (EditText) bindings[5];
        final Guideline glCenteredVertical = (Guideline) bindings[2];
        final Guideline glHorizontal = (Guideline) bindings[3];
        final Guideline glVertical = (Guideline) bindings[1];
        final TextView tvErrorText = (TextView) bindings[4];
        final TextView tvErrorTextNew = (TextView) bindings[7];
        final TextView tvErrorTextOld = (TextView) bindings[6];
        // Slot 0 must be a non-null ConstraintLayout, because it is dereferenced next.
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Makes this binding retrievable from the root view through the R.id.dataBinding tag.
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
            // Sets a single dirty bit, then requestRebind() runs outside the lock.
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
