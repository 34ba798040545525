/*
 * Shows or hides a loading animation from the isLoading LiveData of a grid view model. Dirty bit 1
 * is set when the observed LiveData changes (through onFieldChange), bit 2 when setVariable
 * installs a model, and bit 4 by invalidateAll. When any of the three is set, executeBindings
 * re-registers the observer on local field 0 and applies the visibility. Observing LiveData this
 * way needs a lifecycle owner set on the binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.grid.GridViewModel;

import tv.sensical.android.R;

public final class LoadingGridBindingImpl extends LoadingGridBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 2);
    }

    public LoadingGridBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View root) {

        this(__bindingComponent, root, mapBindings(__bindingComponent, root, 3, null, viewIdMap));
    }

    private LoadingGridBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, matching the single LiveData registered at index 0.
        super(__bindingComponent, root, 1, (LottieAnimationView) bindings[1], (RecyclerView) bindings[2]);

        ((LottieAnimationView) lottieView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding utilities find the binding from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void executeBindings() {

        long flags = 0;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The untyped model field is read as a GridViewModel; a null model leaves isLoading null.
        final GridViewModel viewModel = (GridViewModel) model;
        final LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading : null;
        final boolean isLoadingSet = (flags & 7) != 0;
        boolean isVisible = false;

        if (isLoadingSet) {
            // Registering a null LiveData drops any earlier observer, so replacing the model with
            // null stops updates from the old one.
            updateLiveDataRegistration(0, isLoading);
            // safeUnbox turns a null value, or a missing LiveData, into false, so the animation is
            // hidden until loading is reported true.
            isVisible = safeUnbox(isLoading != null ? isLoading.getValue() : null);
        }

        if (isLoadingSet) ImageBindings.setViewVisible((LottieAnimationView) lottieView, isVisible);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean fieldChanged = false;

        if (localFieldId == 0) {
            LiveData<Boolean> model = (LiveData<Boolean>) object;
            // Changes from a LiveData arrive with field id 0; any other id is ignored and returns
            // false, so no rebind is requested.
            boolean isFieldChanged = fieldId == 0;
            if (isFieldChanged) {
                synchronized (this) {
                    fieldChanged = true;
                    dirtyFlags |= 1;
                }
            }
        }

        // Returning true makes the base class schedule a rebind.
        return fieldChanged;

    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        boolean isVariableSet = false;

        if (17 == variableId) {
            isVariableSet = true;
            model = (GridViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }

        return isVariableSet;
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
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    }
