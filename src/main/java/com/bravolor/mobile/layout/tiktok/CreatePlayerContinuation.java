/*
 * Holds the suspended state of the view model's player setup; each resumption stores the result
 * and calls initPlayer again with this object.
 */
package com.bravolor.mobile.layout.tiktok;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.bravolor.mobile.layout.tiktok.TiktokViewModel",
        f = "TiktokViewModel.kt",
        l = {115},
        m = "createPlayer"
)
public final class CreatePlayerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CreatePlayerContinuation(final TiktokViewModel viewModel, final Continuation<? super CreatePlayerContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label is the Kotlin coroutine flag for a resumed call, and spilledValue
        // keeps a local alive across the suspension.
        this.label |= Integer.MIN_VALUE;
        return viewModel.initPlayer(this);
    }

    Object result;
    int label;
    Object spilledValue;
    final TiktokViewModel viewModel;
}
