/*
 * Continuation for pollEmailVerification in OnBoardingEmailVerificationViewModel: invokeSuspend
 * stores the resumed value, sets label's sign bit and calls the static Companion.pollVerification
 * with the view model from this$0 and itself, so each resume goes through the same object.
 */
package com.bravolor.mobile.layout.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bravolor.mobile.layout.onboarding.OnBoardingEmailVerificationViewModel",
        f = "OnBoardingEmailVerificationViewModel.kt",
        l = {67},
        m = "pollEmailVerification"
)
public final class PollEmailVerificationContinuation extends ContinuationImpl {
    Object result;
    // L$0 is neither read nor written in this class.
    Object L$0;
    final OnBoardingEmailVerificationViewModel this$0;
    int label;

    public PollEmailVerificationContinuation(OnBoardingEmailVerificationViewModel viewModel, Continuation completion) {
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return OnBoardingEmailVerificationViewModel.Companion.pollVerification(this.this$0, this);
    }
}
