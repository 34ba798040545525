/*
 * Binds a home rows layout to its view model and shows the loading animation while the model's
 * loadingState LiveData holds true. The LiveData is observed through local slot 0. Its emissions
 * and setVariable set dirty bits, and executeBindings then re-registers the observer on the
 * current model and updates the animation's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.home.HomeViewModel;

import tv.sensical.android.R;

public final class HomeRowsBinding extends HomeBinding {
    /**
     * Maps rvRows to slot 2; slot 0 is the root, and slot 1, the animation view, comes from its
     * binding tag.
     */
    public static final SparseIntArray ROW_IDS;
    /**
     * Bits: 1 loadingState emitted, 2 view model set, 4 full rebind.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ROW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.rvRows, 2);
    }

    public HomeRowsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ROW_IDS));
    }

    private HomeRowsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 go to the base class and the remaining view arguments are null.
        super(bindingComponent, view, 1, null, null, (LottieAnimationView) bindings[1], (View) bindings[2], null, null);
        this.dirtyFlags = -1L;
        this.lottieView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        boolean visible = false;
        LiveData<Boolean> loadingState;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel homeViewModel = this.viewModel;
        // Mask 7 covers every bit, so any change rereads the state and resets visibility.
        if ((7 & flags) != 0) {
            if (homeViewModel != null) {
                loadingState = homeViewModel.loadingState;
            } else {
                loadingState = null;
            }
            // Moves the observer to the current model's LiveData, or clears it without a model, so
            // a replaced model's state no longer triggers passes.
            updateLiveDataRegistration(0, loadingState);
            // A null model, LiveData or value unboxes to false. When loadingState emits true,
            // onFieldChange sets bit 1, 1 & 7 is nonzero and the animation gets true.
            visible = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
        }
        if ((flags & 7) != 0) {
            ImageBindings.setViewVisible(this.lottieView, visible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0 with field id 0 is handled; a true return lets the library schedule a pass.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        if (17 != variableId) {
            return false;
        }
        this.viewModel = (HomeViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}
