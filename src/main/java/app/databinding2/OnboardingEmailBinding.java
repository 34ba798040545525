/*
 * Base binding for the onboarding email verification screen. It keeps references to ten views
 * (title, step progress, sent text, icon, continue button, resend text, content layout, scroll
 * container, check text and gradient text) and a mutable OnBoardingEmailVerificationViewModel. A
 * concrete subclass reads the view model in executeBindings and onClick, and assigns it in
 * setVariable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.onboarding.OnBoardingEmailVerificationViewModel;
import com.bravolor.mobile.ui.custom.ControlStepProgress;

public abstract class OnboardingEmailBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final AppCompatButton continueButton;
    public final TextView emailCheckText;
    public final ImageView emailIcon;
    public final TextView emailSentText;
    public final TextView gradientText;
    public final TextView resendText;
    public final NestedScrollView scrollContainer;
    public final ControlStepProgress stepProgress;
    public final TextView titleText;
    /**
     * Not final: setVariable in the subclass replaces it, and executeBindings and onClick read the
     * current value.
     */
    public OnBoardingEmailVerificationViewModel viewModel;

    public OnboardingEmailBinding(Object obj, View view, TextView textView, ControlStepProgress controlStepProgress, TextView textView2, ImageView imageView, AppCompatButton appCompatButton, TextView textView3, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, TextView textView4, TextView textView5) {
        // Two observable slots: the subclass uses slot 0 for the emailAddress LiveData and slot 1
        // for verifiedState.
        super(obj, view, 2);
        this.titleText = textView;
        this.stepProgress = controlStepProgress;
        this.emailSentText = textView2;
        this.emailIcon = imageView;
        this.continueButton = appCompatButton;
        this.resendText = textView3;
        this.contentLayout = constraintLayout;
        this.scrollContainer = nestedScrollView;
        this.emailCheckText = textView4;
        this.gradientText = textView5;
    }
}
