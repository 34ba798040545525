/*
 * Binds a ConstraintLayout dialog to the three-view constructor of DialogBaseBinding: a button, a
 * scroll view and an AppCompat text view. The constructor maps a four-slot array, clears the
 * root's tag, attaches the binding to the view and schedules a rebind. executeBindings only resets
 * dirtyFlags, since no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class OkDialogBinding extends DialogBaseBinding  {
    /**
     * invalidateAll() in the constructor sets it to 1, and executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1;

    public OkDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private OkDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3, 1 and 2 become primaryView, secondaryView and extraView, so extraView is set
        // here, unlike with the two-view constructor.
        super(bindingComponent, view, (AppCompatButton)bindings[3]
                , (ScrollView)bindings[1]
                , (AppCompatTextView)bindings[2]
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
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        // The button sits at slot 3, matching the AppCompatButton cast in the constructor, and
        // slot 0 is left for the root.
        sViewsWithIds.put(R.id.btnOk, 3);
    }
}
