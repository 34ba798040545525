/*
 * Binds the onboarding keypad step layout: it locates the step indicator, title, description and
 * keypad views and exposes the keypad through KeypadLayoutBinding, but binds no values.
 * invalidateAll sets a dirty bit and requests a rebind, and executeBindings only clears the flags,
 * so hasPendingBindings turns false after each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalKeypadView;
import com.bravolor.mobile.layout.onboarding.OnBoardingVerifyAgeViewModel;

import tv.sensical.android.R;

public final class StepKeypadBinding extends KeypadLayoutBinding {
    public static final SparseIntArray contentView = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // These ids take slots 1 to 4 of the 5-slot array; slot 0 is the root ConstraintLayout,
        // and only slot 4, the keypad, is kept in a field.
        contentView.put(R.id.pbStepIndicator, 1);
        contentView.put(R.id.titleTextView, 2);
        contentView.put(R.id.descriptionTextView, 3);
        contentView.put(R.id.keypadView, 4);
    }

    public StepKeypadBinding(DataBindingComponent bindingComponent, View view) {
        // Every bit starts set, and the constructor's invalidateAll call narrows the flags to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, contentView));
    }

    private StepKeypadBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SensicalKeypadView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 17 is reported as handled; any other id returns false.
        if (17 != i) {
            return false;
        }
        OnBoardingVerifyAgeViewModel viewModel = (OnBoardingVerifyAgeViewModel) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flags is the whole pass, which ends the pending state after a refresh.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, and hasPendingBindings() reports pending work until executeBindings() clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so this binding never reports a field change.
        return false;
    }
}
