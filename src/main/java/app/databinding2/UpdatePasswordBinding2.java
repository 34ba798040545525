/*
 * Binds an update-password form to its view model. The submit button is enabled from the formValid
 * LiveData, the back button navigates back, and the submit button asks the view model to update
 * the password. Bits in mDirtyFlags are 0x1 for a formValid change, 0x2 for a new view model and
 * 0x4 for full invalidation; executeBindings takes and clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import callback.ClickListener;
import viewmodel.BaseViewModel2;
import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.parentalzone.updatepass.UpdatePasswordViewModel;
import tv.sensical.android.R;

public final class UpdatePasswordBinding2 extends UpdatePasswordBinding implements ClickListener.ClickCallback {

    /**
     * Click id 1, attached to the back button in executeBindings; onClick maps it to navigating
     * back.
     */
    public final ClickListener toggleListener;

    public final ClickListener submitListener;

    /**
     * Views found by id go to slots 3 to 7; slots 0 to 2 hold the root, the back button and the
     * submit button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tvTitle, 3);
        VIEW_IDS.put(R.id.descriptionTextView, 4);
        VIEW_IDS.put(R.id.etOldPassword, 5);
        VIEW_IDS.put(R.id.etNewPassword, 6);
        VIEW_IDS.put(R.id.etVerifyPassword, 7);

    }

    public UpdatePasswordBinding2(
            DataBindingComponent bindings, View root) {
        // The array of 8 covers slot indexes 0 to 7.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, null, VIEW_IDS));
    }

    private UpdatePasswordBinding2(
            DataBindingComponent bindings, View root, Object[] views) {
        super(
            bindings,
            root,
            (SensicalEditText) views[6],
            (SensicalEditText) views[5],
            (SensicalEditText) views[7],
            (AppCompatImageButton) views[1],
            (AppCompatButton) views[2]
        );
        // views that have no field in the base binding
        TextView descriptionText = (TextView) views[4];
        TextView titleText = (TextView) views[3];

        this.backButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.submitButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.toggleListener = new ClickListener((ClickListener.ClickCallback) this, 1);
        this.submitListener = new ClickListener((ClickListener.ClickCallback) this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean flag = false;

        // Snapshot and clear under the lock, so flags raised during binding wait for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UpdatePasswordViewModel viewModel = this.viewModel;

        // 0x7 means any change. formValid is re-registered in slot 0 so its later emissions reach
        // onFieldChange with id 0.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData liveData = viewModel != null ? viewModel.formValid : null;
            this.updateLiveDataRegistration(0, liveData);

            Boolean isFormValid = (liveData != null) ? (Boolean) liveData.getValue() : null;
            // A null view model or value unboxes to false, so the submit button stays disabled
            // until formValid holds TRUE.
            flag = ViewDataBinding.safeUnbox(isFormValid);
        }

        // Only full invalidation attaches the listeners; onClick reads this.viewModel at click
        // time, so swapping view models needs no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(this.toggleListener);
            this.submitButton.setOnClickListener(this.submitListener);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.submitButton.setEnabled(flag);
        }
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        // Id 17 is the view model; any other id returns false.
        if (17 == index) {
            this.viewModel = (UpdatePasswordViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }

            this.notifyPropertyChanged(17);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object owner, int fieldIndex) {
         if (localFieldId == 0) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) owner;
            // Only index 0 on slot 0 marks 0x1; returning true has the parent schedule a rebind.
            if (fieldIndex == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Overwrites the bits with 0x4; every mask in executeBindings includes 0x4, so the next
        // pass redoes all binding.
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 1 navigates back and id 2 updates the password, each skipped when no view model is set;
     * other ids do nothing.
     */
    @Override
    public final void onClick(int i) {
        UpdatePasswordViewModel viewModel;
        if (i != 1) {
            if (i == 2 && (viewModel = this.viewModel) != null) {
                viewModel.updatePassword();
            }
        } else {
            BaseViewModel2 baseViewModel = this.viewModel;
            if (baseViewModel != null) {
                baseViewModel.navigateBack();
            }
        }
    }
}
