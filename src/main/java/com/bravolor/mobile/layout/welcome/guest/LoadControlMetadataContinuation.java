package com.bravolor.mobile.layout.welcome.guest;

import kotlin.coroutines.Continuation;

/**
 * Holds the state of a suspended loadControlMetadata call across its three suspension points.
 */
@nf.e_2(
        c = "com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel",
        f = "WelcomeGuestViewModel.kt",
        l = {82, 89, 103},
        m = "loadControlMetadata"
)
public final class LoadControlMetadataContinuation extends nf.c_2 {
    public LoadControlMetadataContinuation(final WelcomeGuestViewModel viewModel, final Continuation<? super LoadControlMetadataContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return WelcomeGuestViewModel.loadData(viewModel, this);
    }

    Object result;
    int label;
    // These slots keep locals alive between suspension points; loadData owns their meaning.
    Object spilledValue1;
    Object spilledValue2;
    Object spilledValue;
    final WelcomeGuestViewModel viewModel;
}
