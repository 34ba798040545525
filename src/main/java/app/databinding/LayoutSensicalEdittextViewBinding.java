/*
 * Binds the edit-text layout by its root only. The public constructor maps the view tree into an
 * array, and the private one takes the root from slot 0, tags the view and schedules a first
 * binding pass. dirtyFlags tracks a pending pass: invalidateAll sets it to 1, executeBindings
 * clears it to 0, and hasPendingBindings reports whether it is nonzero, all under the instance
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

/**
 * Binding of layout_sensical_edittext_view (default and television folders). The layout binds no
 * data and no view is read through the binding, so only the root is mapped.
 */
public final class LayoutSensicalEdittextViewBinding extends ViewDataBinding {

    /**
     * Starts at -1, so a pass counts as pending before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public LayoutSensicalEdittextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot for the root alone; there are no includes and no id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private LayoutSensicalEdittextViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
