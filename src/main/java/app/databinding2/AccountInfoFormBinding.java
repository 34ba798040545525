/*
 * Binds the full-name form to a FullNameViewModel. Only the submit button's enabled state is
 * bound; it is re-read from submitEnabled whenever that LiveData emits or the view model is
 * replaced. Back and submit clicks go through two ClickListener instances into onClick, which
 * dispatches on their ids. A dirtyFlags bitmask, guarded by synchronizing on this, records what
 * changed between requestRebind and executeBindings: bit 1 is the LiveData, bit 2 is the variable,
 * and bit 4 is a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import viewmodel.BaseViewModel;
import callback.ClickListener;
import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.parentalzone.accountinfo.FullNameSubmitCoroutineKt;
import com.bravolor.mobile.layout.parentalzone.accountinfo.FullNameViewModel;
import kotlinx.coroutines.BuildersKt;
import com.google.android.material.button.MaterialButton;

import tv.sensical.android.R;

@SuppressWarnings("unchecked")
public final class AccountInfoFormBinding extends AccountInfoBinding3 implements ClickListener.ClickCallback {

    /**
     * Views that have ids but no binding expressions get fixed slots 3 to 5 in the bindings array.
     * Slots 0 to 2 (root, back button, submit button) are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.etFirstName, 4);
        sViewsWithIds.put(R.id.etLastName, 5);
    }

    public final ClickListener backListener;
    public final ClickListener submitListener;
    public long dirtyFlags;
    public final MaterialButton submitButton;

    public AccountInfoFormBinding(DataBindingComponent bindingComponent, final View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AccountInfoFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (SensicalEditText) bindings[4],
                (SensicalEditText) bindings[5],
                (AppCompatImageButton) bindings[1]);
        TextView textView = (TextView) bindings[3];
        // All bits set as a starting value; invalidateAll at the end of the constructor overwrites
        // it with 4.
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton = (MaterialButton) bindings[2];
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 given here are the values onClick switches on.
        this.backListener = new ClickListener(this, 1);
        this.submitListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        if (i == 1) {
            // The view model is used here as a BaseViewModel, so back goes through its navigateBack.
            BaseViewModel baseViewModel = this.viewModel;
            if (baseViewModel != null) {
                baseViewModel.navigateBack();
            }
        } else if (i == 2) {
            FullNameViewModel FullNameViewModel = this.viewModel;
            if (FullNameViewModel != null) {
                // Submit runs fullNameSubmitCoroutine in the view model's viewModelScope, so the
                // work is tied to that view model's lifetime rather than to this binding.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(FullNameViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FullNameSubmitCoroutineKt.fullNameSubmitCoroutine(FullNameViewModel, continuation));
            }
        }
    }

    @Override
    public final void executeBindings() {
        boolean z;
        long j;
        Boolean bool;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FullNameViewModel FullNameViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change refreshes the enabled state. For example,
        // after setVariable only bit 2 is set, so j2 = 2: the button state is recomputed but the
        // listeners (bit 4) are not attached again.
        long j2 = j & 7;
        boolean z2 = false;
        if (j2 != 0) {
            LiveData<?> liveData = FullNameViewModel != null ? FullNameViewModel.submitEnabled : null;
            // Registering on every pass keeps slot 0 observing whichever LiveData the current view
            // model holds. When it emits, onFieldChange is called with localFieldId 0.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                bool = (Boolean) liveData.getValue();
            } else {
                bool = null;
            }
            // A missing view model or unset value unboxes to false, so the submit button stays
            // disabled.
            z2 = ViewDataBinding.safeUnbox(bool);
            z = z2;
        } else {
            z = false;
        }
        // Bit 4 is set only by invalidateAll, so the click listeners are attached on the initial
        // bind.
        if ((j & 4) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.submitButton.setOnClickListener(this.submitListener);
        }
        if (j2 != 0) {
            this.submitButton.setEnabled(z);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
        // Only field id 0, the change of the LiveData value itself, marks the binding dirty.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 17 is the variable id for viewModel. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (17 != i) {
            return false;
        }
        this.viewModel = (FullNameViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. Bit 4 is inside mask 7, so a full invalidate also
            // recomputes the button state.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
