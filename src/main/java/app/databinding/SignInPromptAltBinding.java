/*
 * Binds a ConstraintLayout prompt layout to ListWithActionsBinding, passing a button, five text
 * views and null for the two Guideline parameters. The constructor maps an eight-slot array,
 * clears the root's tag, attaches the binding to the view and schedules a rebind. executeBindings
 * only resets dirtyFlags, because no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class SignInPromptAltBinding extends ListWithActionsBinding  {
    /**
     * Holds -1 until construction finishes. invalidateAll() sets it to 1 and executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1;

    public SignInPromptAltBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root at 0 and slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private SignInPromptAltBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The two nulls take the Guideline positions because no guideline id is mapped here. The
        // text views then follow from slots 3, 4, 5, 7 and 2.
        super(bindingComponent, view, (Button)bindings[6]
                , null , null , (TextView)bindings[3]
                , (TextView)bindings[4]
                , (TextView)bindings[5]
                , (TextView)bindings[7]
                , (TextView)bindings[2]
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
        // No observable fields are registered, so this never requests a rebind.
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
        sViewsWithIds.put(R.id.ivDialogImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvInfo1, 3);
        sViewsWithIds.put(R.id.tvInfo2, 4);
        sViewsWithIds.put(R.id.tvInfo3, 5);
        sViewsWithIds.put(R.id.btnAction, 6);
        // Slot numbers must match the casts in the private constructor. For example, btnAction at
        // 6 becomes the Button.
        sViewsWithIds.put(R.id.tvSignIn, 7);
    }
}
