package com.bravolor.mobile.layout.rendaria;

import kotlin.coroutines.Continuation;

/**
 * Holds the state of a suspended loadControlMetadata call so it can resume at its saved label.
 */
@nf.e_2(
        c = "com.bravolor.mobile.layout.rendaria.RendaRiaViewModel",
        f = "RendaRiaViewModel.kt",
        l = {118},
        m = "loadControlMetadata"
)
public final class RendaRiaMetadataContinuation extends nf.c_2 {
    public RendaRiaMetadataContinuation(final RendaRiaViewModel viewModel, final Continuation<? super RendaRiaMetadataContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return RendaRiaViewModel.loadAccountMetadata(viewModel, this);
    }

    Object result;
    int label;
    Object spilledValue;
    final RendaRiaViewModel viewModel;
}
