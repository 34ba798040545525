/*
 * Binds the onboarding email verification screen to its view model through two LiveData values.
 * emailAddress fills the sent-message text, and verifiedState toggles visibility and enables the
 * continue button. Three ClickListener ids feed onClick: 1 is attached to resendText and launches
 * resendVerificationEmail, 2 is attached to titleText and does nothing, and 3 is attached to
 * continueButton and sets the state to ResendEmailState.Idle. The dirtyFlags bits are 1 for
 * emailAddress, 2 for verifiedState, 4 for a new view model and 8 for a full invalidate. Masks 13
 * and 14 select which of the two groups of updates run.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.BaseViewModel;
import callback.ClickListener;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.onboarding.OnBoardingEmailVerificationViewModel;
import com.bravolor.mobile.layout.onboarding.OnResendButtonCoroutineKt;
import com.bravolor.mobile.layout.onboarding.ResendEmailState;
import com.bravolor.mobile.ui.custom.ControlStepProgress;
import kotlinx.coroutines.BuildersKt;

import tv.sensical.android.R;

@SuppressWarnings("unchecked")
public final class OnboardingEmailFormBinding extends OnboardingEmailBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Slots 10 to 13 hold views with ids but no binding expressions. Slots 0 to 9 are found
        // through their layout tags.
        sViewsWithIds.put(R.id.titleTextView, 10);
        sViewsWithIds.put(R.id.descriptionTextView, 11);
        sViewsWithIds.put(R.id.emailCheckTextView, 12);
        sViewsWithIds.put(R.id.gradientView, 13);
    }

    public final ClickListener backListener;
    public final ClickListener continueListener;
    public final ClickListener titleListener;
    public long dirtyFlags;

    public OnboardingEmailFormBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the bindings array size, covering slots 0 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private OnboardingEmailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[5],
                (ControlStepProgress) bindings[1],
                (TextView) bindings[3],
                (ImageView) bindings[7],
                (AppCompatButton) bindings[6],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0],
                (NestedScrollView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        TextView descriptionTextView = (TextView) bindings[11];
        TextView emailCheckTextView = (TextView) bindings[12];
        View gradientView = (View) bindings[13];
        TextView titleTextView = (TextView) bindings[10];
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.stepProgress.setTag(null);
        this.emailSentText.setTag(null);
        this.emailIcon.setTag(null);
        this.continueButton.setTag(null);
        this.resendText.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.emailCheckText.setTag(null);
        this.gradientText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 3, 1 and 2 are the values onClick dispatches on. executeBindings attaches them
        // to continueButton, resendText and titleText respectively.
        this.continueListener = new ClickListener(this, 3);
        this.backListener = new ClickListener(this, 1);
        this.titleListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    BaseViewModel actionViewModel = this.viewModel;
                    if (actionViewModel != null) {
                        // The view model is used as a BaseViewModel here so that setState can
                        // receive ResendEmailState.Idle.
                        actionViewModel.setState(ResendEmailState.Idle.INSTANCE);
                    }
                }
            } else {
                OnBoardingEmailVerificationViewModel onBoardingEmailVerificationViewModel = this.viewModel;
                if (onBoardingEmailVerificationViewModel != null) {
                    // this click has no action bound to it
                }
            }
        } else {
            OnBoardingEmailVerificationViewModel onBoardingEmailVerificationViewModel2 = this.viewModel;
            if (onBoardingEmailVerificationViewModel2 != null) {
                // Id 1, attached to resendText, runs resendVerificationEmail in the view model's
                // viewModelScope.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(onBoardingEmailVerificationViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OnResendButtonCoroutineKt.resendVerificationEmail(onBoardingEmailVerificationViewModel2, continuation));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        Boolean bool2 = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnBoardingEmailVerificationViewModel onBoardingEmailVerificationViewModel = this.viewModel;
        // Mask 15 is any bit. Mask 13 (8, 4, 1) covers the email text and mask 14 (8, 4, 2) covers
        // visibility. For example, when verifiedState emits, only bit 2 is set, so j & 14 = 2 and
        // j & 13 = 0: visibility updates run and the email text is left untouched.
        long j2 = 15 & j;
        boolean z = false;
        boolean verified = false;
        String str = null;
        if (j2 != 0) {
            if ((j & 13) != 0) {
                LiveData<?> liveData = onBoardingEmailVerificationViewModel != null ? onBoardingEmailVerificationViewModel.emailAddress : null;
                // Slot 0 follows the current view model's emailAddress. Its emissions come back to
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, liveData);
                String str3 = liveData != null ? (String) liveData.getValue() : null;
                Resources resources = this.emailSentText.getResources();
                String str2 = resources.getString(R.string.email_verification_email_sent);
                // The string resource is used as a format pattern with the address as its
                // argument. With no view model or no value, null is passed as that argument.
                str = String.format(str2, str3);
            }
            if ((j & 14) != 0) {
                LiveData<?> liveData2 = onBoardingEmailVerificationViewModel != null ? onBoardingEmailVerificationViewModel.verifiedState : null;
                // Slot 1 follows verifiedState. Its emissions come back with localFieldId 1 and
                // are routed to onEmailChanged.
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    bool2 = (Boolean) liveData2.getValue();
                }
                verified = ViewDataBinding.safeUnbox(bool2);
                // z is the inverse of verified. A null or unset value gives verified false and z
                // true.
                z = ViewDataBinding.safeUnbox(Boolean.valueOf(!verified));
            }
        }
        // Bit 8 is set only by invalidateAll, so listeners are attached on a full rebind.
        if ((j & 8) != 0) {
            this.titleText.setOnClickListener(this.titleListener);
            this.continueButton.setOnClickListener(this.continueListener);
            this.resendText.setOnClickListener(this.backListener);
        }
        if ((j & 14) != 0) {
            // stepProgress and scrollContainer get the unverified flag z, while emailIcon,
            // emailCheckText, gradientText and the continue button's enabled state follow
            // verified.
            ImageBindings.setViewVisible(this.stepProgress, z);
            ImageBindings.setViewVisible(this.emailIcon, verified);
            this.continueButton.setEnabled(verified);
            ImageBindings.setViewVisible(this.scrollContainer, z);
            ImageBindings.setViewVisible(this.emailCheckText, verified);
            ImageBindings.setViewVisible(this.gradientText, verified);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.emailSentText, str);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            LiveData<?> liveData = (LiveData<?>) obj;
            // Slot 1 is verifiedState. onEmailChanged marks bit 2, the bit that drives the
            // visibility group.
            return onEmailChanged(i2);
        }
        LiveData<?> liveData = (LiveData<?>) obj;
        // For slot 0 only field id 0 counts, and it sets bit 1 for the email text.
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
        // 17 is the view model variable id. Any other id returns false.
        if (17 != i) {
            return false;
        }
        this.viewModel = (OnBoardingEmailVerificationViewModel) obj;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model refreshes text, visibility and
            // the enabled state.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }

    public final boolean onEmailChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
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
            // 8 lies in masks 13, 14 and 15, so a full invalidate updates every view and also
            // attaches the click listeners.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
