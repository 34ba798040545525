/*
 * Holds the suspended state of the guest view model's control metadata load; on resumption it
 * records the result and re-enters loadControlMetadata with itself.
 */
package com.bravolor.mobile.layout.welcome.guest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel",
        f = "WelcomeGuestViewModel.kt",
        l = {82, 89, 103},
        m = "loadControlMetadata"
)
public final class LoadControlMetadataContinuation extends ContinuationImpl {
    public LoadControlMetadataContinuation(final WelcomeGuestViewModel viewModel, final Continuation<? super LoadControlMetadataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit set here is the Kotlin coroutine marker for a resumed call.
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadControlMetadata(this);
    }

    Object result;
    int label;
    // Three spill slots keep locals alive across the method's suspension points.
    Object spilledValue1;
    Object spilledValue2;
    Object spilledValue;
    final WelcomeGuestViewModel viewModel;
}
