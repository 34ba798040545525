/*
 * Binds a layout whose root is a NestedScrollView and hands the text view in slot 1 to
 * SingleTextBinding. No variables or observable fields are bound. The constructor maps the views,
 * clears the root's tag, attaches the binding to the view and schedules a rebind, and that rebind
 * only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class ContentBinding extends SingleTextBinding  {
    /**
     * Stays at -1 until the constructor's invalidateAll() sets it to 1. executeBindings() is the only method here that
     * writes 0.
     */
    public long dirtyFlags = -1;

    public ContentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a two-slot array: slot 0 holds the NestedScrollView root and slot 1
        // holds the view whose id sViewsWithIds maps to 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView)bindings[1]
                );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched from the
        // view later.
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
        // Returns true for any id and ignores the value, so no variable is ever rejected.
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
    }
}
