/*
 * Continuation for the view model's loadControlMetadata suspend call: invokeSuspend stores the
 * resumed result, sets label's sign bit and re-enters loadMetadata on the view model held in
 * this$0, passing itself.
 */
package com.bravolor.mobile.layout.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bravolor.mobile.layout.onboarding.OnBoardingProfileSuccessViewModel",
        f = "OnBoardingProfileSuccessViewModel.kt",
        l = {52},
        m = "loadControlMetadata"
)
public final class LoadControlMetadataContinuation extends ContinuationImpl {
    Object result;
    int label;
    // L$0 is not read or written inside this class; only result and label change in invokeSuspend.
    Object L$0;
    final OnBoardingProfileSuccessViewModel this$0;

    public LoadControlMetadataContinuation(OnBoardingProfileSuccessViewModel viewModel, Continuation completion) {
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadMetadata(this);
    }
}
