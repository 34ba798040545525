/*
 * Binds a ConstraintLayout layout and hands a button, two guidelines and five text views to
 * ListWithActionsBinding. The constructor maps a ten-slot array, clears the root's tag, attaches
 * the binding to the view and schedules a rebind. executeBindings only resets dirtyFlags, since no
 * variables or observable fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class GuidedPromptBinding extends ListWithActionsBinding  {
    /**
     * Set to 1 by invalidateAll() before the constructor returns. hasPendingBindings() stays true until executeBindings() writes 0.
     */
    public long dirtyFlags = -1;

    public GuidedPromptBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: slot 0 for the root and slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private GuidedPromptBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the button comes from
        // slot 8, the guidelines from 1 and 2, and the text views from 5, 6, 7, 9 and then 4.
        super(bindingComponent, view, (Button)bindings[8]
                , (Guideline)bindings[1]
                , (Guideline)bindings[2]
                , (TextView)bindings[5]
                , (TextView)bindings[6]
                , (TextView)bindings[7]
                , (TextView)bindings[9]
                , (TextView)bindings[4]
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
        sViewsWithIds.put(R.id.glVertical, 1);
        sViewsWithIds.put(R.id.glVertical2, 2);
        sViewsWithIds.put(R.id.ivDialogImage, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvInfo1, 5);
        sViewsWithIds.put(R.id.tvInfo2, 6);
        sViewsWithIds.put(R.id.tvInfo3, 7);
        sViewsWithIds.put(R.id.btnAction, 8);
        // Slot numbers here must match the indexes cast in the private constructor. Shifting one
        // would hand the superclass the wrong view or fail the cast with a ClassCastException.
        sViewsWithIds.put(R.id.tvSignIn, 9);
    }
}
