/*
 * Binds a layout whose only mapped views are the root ConstraintLayout and a recycler list, which
 * is handed to the superclass. It has no bound values, so executeBindings only clears the dirty
 * bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.sensical.android.R;

/**
 * Binding for the carousel row layout.
 */
public final class CarouselBinding extends OptionListBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    static {
        // The list is found by id rather than a binding tag, so mapBindings puts it in slot 1 of
        // the 2-slot array; slot 0 is the root.
        viewIds.put(R.id.rvCarousel, 1);
    }

    public CarouselBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Takes the views mapped once from the layout
    private CarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones startup flags with 0x2 and requests a pass, which only clears
        // them.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Nothing to do here.
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No field is ever registered, so every change notification is reported as unhandled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The presenter variable is accepted but not used by this layout
        if (15 == variableId) {
            return true;
        }
        return false;
    }

}
