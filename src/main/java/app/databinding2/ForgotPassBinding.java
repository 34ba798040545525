/*
 * Binds a forgot-password screen to a SensicalForgotPassViewModel. The action button's enabled
 * state follows the canSubmit LiveData, observed through slot 0. Clicks on the image and the
 * action button reach onClick through ClickListener ids 1 and 2. Back resets the view model's
 * state, and submit launches the password recovery coroutine. Changes are batched in a dirtyFlags
 * bitmask under synchronized(this): bit 1 for canSubmit, bit 2 for a new view model, and bit 4 for
 * a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import actions.ForgotPinActions;
import callback.ClickListener;
import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.forgotpass.ForgotPassState;
import com.bravolor.mobile.layout.forgotpass.RecoverPasswordCoroutineKt;
import com.bravolor.mobile.layout.forgotpass.SensicalForgotPassViewModel;
import kotlinx.coroutines.BuildersKt;
import com.bravolor.utils.Event;
import com.google.android.material.button.MaterialButton;

import tv.sensical.android.R;

@SuppressWarnings("unchecked")
public final class ForgotPassBinding extends ForgotPassBaseBinding implements ClickListener.ClickCallback {

    /**
     * The toolbar label, divider, subtitle and email field take slots 3 to 6. Slots 0 to 2 (scroll
     * root, image, action button) are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tvForgotPassToolbarLabel, 3);
        sViewsWithIds.put(R.id.forgotPassToolbarDivider, 4);
        sViewsWithIds.put(R.id.tvForgotPassSubtitle, 5);
        sViewsWithIds.put(R.id.etForgotPassEmail, 6);
    }

    public final ClickListener backListener;
    public final ClickListener submitListener;
    public long dirtyFlags;
    public final ImageView imageView;

    public ForgotPassBinding(DataBindingComponent bindingComponent, final View root) {
        // 7 is the bindings array size, covering slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ForgotPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The action button from slot 2 and the email field from slot 6 are stored in the base
        // binding.
        super(bindingComponent, root, (MaterialButton) bindings[2], (SensicalEditText) bindings[6]);
        View forgotPassToolbarDivider = (View) bindings[4];
        TextView tvForgotPassSubtitle = (TextView) bindings[5];
        TextView tvForgotPassToolbarLabel = (TextView) bindings[3];
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is handled as back and id 2 as submit in onClick. executeBindings attaches them to
        // the image and the action button.
        this.backListener = new ClickListener(this, 1);
        this.submitListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        if (i == 1) {
            SensicalForgotPassViewModel sensicalForgotPassViewModel = this.viewModel;
            if (sensicalForgotPassViewModel != null) {
                sensicalForgotPassViewModel.sendAction(ForgotPinActions.BackAction.INSTANCE);
                // After sending BackAction, the state LiveData receives a fresh Event wrapping
                // InitialState.
                sensicalForgotPassViewModel.state.setValue(new Event<>(ForgotPassState.InitialState.INSTANCE));
            }
        } else if (i == 2) {
            SensicalForgotPassViewModel sensicalForgotPassViewModel2 = this.viewModel;
            if (sensicalForgotPassViewModel2 != null) {
                sensicalForgotPassViewModel2.sendAction(ForgotPinActions.BackAction.INSTANCE);
                // The recovery coroutine runs in the view model's viewModelScope with default
                // start, immediately after the action is sent.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(sensicalForgotPassViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RecoverPasswordCoroutineKt.recoverPasswordCoroutine(sensicalForgotPassViewModel2, continuation));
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
        SensicalForgotPassViewModel sensicalForgotPassViewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so a LiveData emission, a new view model or a full
        // invalidate all recompute canSubmit.
        long j2 = j & 7;
        boolean z2 = false;
        if (j2 != 0) {
            LiveData<?> liveData = sensicalForgotPassViewModel != null ? sensicalForgotPassViewModel.canSubmit : null;
            // Re-registering each pass keeps slot 0 observing the current view model's canSubmit.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                bool = (Boolean) liveData.getValue();
            } else {
                bool = null;
            }
            // A null view model or value becomes false, leaving the action button disabled.
            z2 = ViewDataBinding.safeUnbox(bool);
            z = z2;
        } else {
            z = false;
        }
        if (j2 != 0) {
            this.actionButton.setEnabled(z);
        }
        // Only the full-invalidate bit attaches the listeners, so this happens on the first bind
        // and on later invalidateAll calls.
        if ((j & 4) != 0) {
            this.actionButton.setOnClickListener(this.submitListener);
            this.imageView.setOnClickListener(this.backListener);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
        // Only field id 0, the LiveData value change, counts as dirty.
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
        // 17 is the view model variable id. Other ids are rejected with false.
        if (17 != i) {
            return false;
        }
        this.viewModel = (SensicalForgotPassViewModel) obj;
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
            // 4 replaces any pending bits; since it lies inside mask 7, the enabled state is
            // refreshed as well.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
