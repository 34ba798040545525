/*
 * Continuation for a suspending HomeViewModel method. It keeps one saved local, the resume label
 * and the latest result across one suspension. When resumed, invokeSuspend stores the result,
 * flags the label and calls fetchSwimlanes again with null and itself, so that it continues from
 * the saved state.
 */
package com.bravolor.mobile.layout.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.home.HomeViewModel", f = "HomeViewModel.kt", l = 237, m = "handleEntries")
public final class HandleEntriesContinuation extends ContinuationImpl {
    Object savedLocal;
    int label;
    Object result;
    final HomeViewModel viewModel;

    public HandleEntriesContinuation(HomeViewModel viewModel, Continuation<? super HandleEntriesContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting bit 31 flags a resume; label 1 becomes 0x80000001, keeping the state number in
        // the low bits.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.fetchSwimlanes(this.viewModel, null, this);
    }
}
