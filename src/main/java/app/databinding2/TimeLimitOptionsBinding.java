/*
 * Binds a time-limit options screen whose only bound behavior is its close button. mapBindings
 * fills four slots (root, close button, title, list), and the superclass gets the close button and
 * the list. A click comes back through ClickListener id 1 to onClick, which calls navigateBack on
 * the view model read at click time and does nothing if it is null. dirtyFlags, guarded by this
 * object's lock, uses 0x1 for a new view model and 0x2 for full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.parentalcontrols.TimeLimitsViewModel;

import viewmodel.NavigationViewModel;
import callback.ClickListener;
import tv.sensical.android.R;

public final class TimeLimitOptionsBinding extends ParentalControlsBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray viewIndices;
    /**
     * Starts as -1 and becomes 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    /**
     * Built once in the constructor; onClick ignores the id because this is the only listener.
     */
    public final ClickListener clickListener;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll(), so the listener is attached once per full rebind. A new view
        // model (bit 0x1) needs no rebind because onClick reads the field at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(this.clickListener);
        }
    }

    public TimeLimitOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, so null is passed in place of an include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    // The layout's views are mapped once and handed on to the superclass from here.
    private TimeLimitOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 1 is the close button and slot 3 the list; slot 0 is the root.
        super(bindingComponent, root, (ImageButton) bindings[1], (RecyclerView) bindings[3]);

        this.closeButton.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no contained bindings, so only this object's flags count.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int fieldId) {
        // Nothing is observed, so every field change is rejected.
        switch (i) {
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int i) {
        NavigationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateBack();
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean res = false;
        // 17 is the only variable id accepted; any other id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (17 == variableId) {
            this.viewModel = (TimeLimitsViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            requestRebind();
            res = true;
        }
        return res;
    }

    static {
        viewIndices = new SparseIntArray();
        // The title and the list are found by their ids and placed in slots 2 and 3.
        viewIndices.put(R.id.tvPageTitle, 2);
        viewIndices.put(R.id.rvTimeLimitOptions, 3);
    }
}
