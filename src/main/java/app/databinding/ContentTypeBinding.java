/*
 * Binds a layout whose root is a LinearLayout and passes that root itself up to
 * LinearLayoutBinding. The constructor maps a three-slot array, clears the root's tag, attaches
 * the binding to the view and schedules a rebind. executeBindings then only resets dirtyFlags,
 * since no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class ContentTypeBinding extends LinearLayoutBinding  {
    /**
     * Starts at -1 (every bit set). The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() reports
     * pending work until executeBindings() writes 0.
     */
    public long dirtyFlags = -1;

    public ContentTypeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ContentTypeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout)bindings[0]
                );
        // Slot 0 is both the root and the view passed to the superclass, so its tag is cleared
        // through the inherited linearLayout field.
        this.linearLayout.setTag(null);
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
        // No observable fields are registered, so a field change never asks for a rebind.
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
        sViewsWithIds.put(R.id.tvContentType, 1);
        // Slots 1 and 2 follow slot 0, the root, which is why the array length passed to
        // mapBindings is 3.
        sViewsWithIds.put(R.id.tvDescription, 2);
    }
}
