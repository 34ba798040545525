/*
 * Continuation for a suspending ExploreViewModel method. It keeps two saved locals, the label and
 * the result across one suspension. On resume, invokeSuspend stores the result, sets the resume
 * flag on the label and calls loadTopShowsRow again with null and itself.
 */
package com.bravolor.mobile.layout.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.explore.ExploreViewModel", f = "ExploreViewModel.kt", l = 78, m = "loadTopShows")
public final class LoadTopShowsContinuation extends ContinuationImpl {
    Object savedLocal;
    Object savedLocal1;
    int label;
    Object result;
    final ExploreViewModel viewModel;

    public LoadTopShowsContinuation(ExploreViewModel viewModel, Continuation<? super LoadTopShowsContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 flags a resume; label 1 becomes 0x80000001, and the low bits still hold the
        // state.
        this.label |= Integer.MIN_VALUE;
        return ExploreViewModel.loadTopShowsRow(this.viewModel, null, this);
    }
}
