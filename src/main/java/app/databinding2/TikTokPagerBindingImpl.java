/*
 * Toggles a loading animation from the isLoading LiveData of the TikTok view model. Bit 1 is set
 * by onFieldChange when that LiveData emits, bit 2 by setVariable when the view model is replaced,
 * and bit 4 by invalidateAll. executeBindings copies and clears the mask under the lock,
 * re-registers the observer in local field slot 0, and shows the animation only when the current
 * value is true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.tiktok.TiktokViewModel;

import tv.sensical.android.R;

public final class TikTokPagerBindingImpl extends TikTokPagerBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        // Only the pager is mapped by id, into slot 2; mapBindings places the animation in slot 1
        // and the root in slot 0.
        viewIdMap.put(R.id.view_pager, 2);
    }

    public TikTokPagerBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View root) {

        this(__bindingComponent, root, mapBindings(__bindingComponent, root, 3, null, viewIdMap));
    }

    private TikTokPagerBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View root, Object[] bindings) {
        super(__bindingComponent, root, (LottieAnimationView) bindings[1], (ViewPager2) bindings[2]);

        lottieView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be looked up from the view.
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

        final TiktokViewModel viewModel = this.viewModel;
        final LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading : null;
        // Mask 7 means any of the three bits; for example, an emission alone gives flags 1 and
        // still refreshes the visibility.
        final boolean isLoadingSet = (flags & 7) != 0;
        boolean isVisible = false;

        if (isLoadingSet) {
            // Passing a null LiveData, as happens when the view model is null, removes the
            // previous registration.
            updateLiveDataRegistration(0, isLoading);
            // safeUnbox maps a null value to false, so the animation stays hidden until loading is
            // true.
            isVisible = safeUnbox(isLoading != null ? isLoading.getValue() : null);
        }

        if (isLoadingSet) ImageBindings.setViewVisible(lottieView, isVisible);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean fieldChanged = false;

        if (localFieldId == 0) {
            LiveData<Boolean> viewModel = (LiveData<Boolean>) object;
            // Only field id 0, the one LiveData changes arrive with, marks the binding dirty;
            // returning true makes the base schedule a rebind.
            boolean isFieldChanged = fieldId == 0;
            if (isFieldChanged) {
                synchronized (this) {
                    fieldChanged = true;
                    dirtyFlags |= 1;
                }
            }
        }

        return fieldChanged;

    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        boolean isVariableSet = false;

        if (17 == variableId) {
            isVariableSet = true;
            // Replacing the view model only sets bit 2; the old LiveData stays observed until the
            // next executeBindings swaps the registration.
            viewModel = (TiktokViewModel) value;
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
