/*
 * Binds a layout whose first mapped view is a TextView to a data binding object that has no
 * expressions. The constructor maps the views, clears that view's tag and marks the binding dirty,
 * and each later binding pass only resets the dirty mask.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.databinding.AddProfileItemBinding;
import com.bravolor.mobile.ui.rows.presenters.AddProfilePresenter;

public final class AddProfileItemBindingImpl extends AddProfileItemBinding {

    /**
     * Starts as all bits set (-1), so a fresh instance reports pending bindings even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1; // Dirty mask
    
    public AddProfileItemBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View[] root) {
        
        // mapBindings walks the root views and returns a one-slot array indexed by binding
        // position, which the private constructor then consumes.
        this(__bindingComponent, root, mapBindings(__bindingComponent, root, 1, null, null));
    }

    private AddProfileItemBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View[] root, Object[] bindings) {
        super(__bindingComponent, root[0]);
        
        ((TextView) bindings[0]).setTag(null);
        setRootTag(root);
        
        invalidateAll();
        
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Any nonzero mask makes hasPendingBindings report true until the next executeBindings
        // sets it back to zero.
        synchronized (this) { dirtyFlags = 2; }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) { return false; }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        boolean isVariableSet = false;

        if (15 == variableId) {
            AddProfilePresenter presenter = (AddProfilePresenter) value;
            isVariableSet = true;
        }

        return isVariableSet;
    }

}
