/*
 * Binds a password-change form with two guidelines, old and new password inputs each paired with a
 * LinearLayout, three error texts, and cancel and save buttons. The public constructor maps the
 * eleven ids once with mapBindings. The private constructor casts each slot, tags the root with
 * this binding and calls invalidateAll(). No values flow into the views: dirtyFlags only tracks
 * whether a rebind is pending, invalidateAll() sets it, executeBindings() clears it, and
 * hasPendingBindings() reports it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

public final class PasswordChangeBinding extends ActionBaseBinding {

    /**
     * Indices run from 1 to 11 with no gaps, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.glVertical, 1);
        viewIndexMap.put(R.id.glHorizontal, 2);
        viewIndexMap.put(R.id.tvErrorText, 3);
        viewIndexMap.put(R.id.llOldPassword, 4);
        viewIndexMap.put(R.id.etOldPass, 5);
        viewIndexMap.put(R.id.tvErrorTextOld, 6);
        viewIndexMap.put(R.id.tvErrorTextNew, 7);
        viewIndexMap.put(R.id.llNewPassword, 8);
        viewIndexMap.put(R.id.etNewPass, 9);
        viewIndexMap.put(R.id.btnCancel, 10);
        viewIndexMap.put(R.id.btnSave, 11);
    }

    /**
     * -1 makes hasPendingBindings() true from creation until the first executeBindings(). The
     * constructor's invalidateAll() narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public PasswordChangeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the eleven mapped ids plus the root slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private PasswordChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Every cast throws ClassCastException if the layout's view at that id has another type.
        final Button btnCancel = (Button) bindings[10];
        final Button btnSave = (Button) bindings[11];
        final EditText etNewPass = (EditText) bindings[9];
        final EditText etOldPass = (EditText) bindings[5];
        // The guideline slots must be ConstraintLayout Guideline views in the layout.
        final Guideline glHorizontal = (Guideline) bindings[2];
        final Guideline glVertical = (Guideline) bindings[1];
        final LinearLayout llNewPassword = (LinearLayout) bindings[8];
        final LinearLayout llOldPassword = (LinearLayout) bindings[4];
        final TextView tvErrorText = (TextView) bindings[3];
        final TextView tvErrorTextNew = (TextView) bindings[7];
        final TextView tvErrorTextOld = (TextView) bindings[6];
        // Slot 0 must be a non-null ConstraintLayout, because the next line dereferences it.
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the library can find it
        // from the view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears the pending state. No view is written, because this binding has no variables.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released, not while this binding's monitor is held.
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
