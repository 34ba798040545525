/*
 * Continuation for a suspending HomeViewModel method. It keeps one saved int, two saved locals,
 * the label and the latest result across one suspension. When resumed, invokeSuspend saves the
 * result, flags the label and calls loadShowsRow again with 0, null and itself.
 */
package com.bravolor.mobile.layout.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.home.HomeViewModel", f = "HomeViewModel.kt", l = 438, m = "populateShows")
public final class PopulateShowsContinuation extends ContinuationImpl {
    int savedInt;
    Object savedLocal;
    Object savedLocal1;
    int label;
    Object result;
    final HomeViewModel viewModel;

    public PopulateShowsContinuation(HomeViewModel viewModel, Continuation<? super PopulateShowsContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells the re-entered method that this is a resume; label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadShowsRow(this.viewModel, 0, null, this);
    }
}
