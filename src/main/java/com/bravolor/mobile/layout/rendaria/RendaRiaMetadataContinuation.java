/*
 * Carries the suspended state of the view model's account metadata load; when resumed, it stores
 * the delivered result and calls loadAccountMetadata again with itself.
 */
package com.bravolor.mobile.layout.rendaria;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bravolor.mobile.layout.rendaria.RendaRiaViewModel",
        f = "RendaRiaViewModel.kt",
        l = {118},
        m = "loadControlMetadata"
)
public final class RendaRiaMetadataContinuation extends ContinuationImpl {
    public RendaRiaMetadataContinuation(final RendaRiaViewModel viewModel, final Continuation<? super RendaRiaMetadataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // object as being resumed rather than freshly created.
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadAccountMetadata(this);
    }

    Object result;
    int label;
    Object spilledValue;
    final RendaRiaViewModel viewModel;
}
