/*
 * Continuation recorded in its debug metadata under loadData; on resume invokeSuspend stores the
 * result, sets label's sign bit and calls loadProfileInfo on the view model in this$0, passing
 * itself.
 */
package com.bravolor.mobile.layout.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bravolor.mobile.layout.onboarding.OnBoardingProfileSuccessViewModel",
        f = "OnBoardingProfileSuccessViewModel.kt",
        l = {61},
        m = "loadData"
)
public final class LoadProfileDataContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object L$0;
    final OnBoardingProfileSuccessViewModel this$0;

    // The constructor stores the view model in this$0 and hands the completion to
    // ContinuationImpl.
    public LoadProfileDataContinuation(OnBoardingProfileSuccessViewModel viewModel, Continuation completion) {
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadProfileInfo(this);
    }
}
