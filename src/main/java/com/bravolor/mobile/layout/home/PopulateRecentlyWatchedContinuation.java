/*
 * Continuation for a suspending HomeViewModel method with two suspension points. It keeps one
 * saved int, four saved locals, the resume label and the result. On resume, invokeSuspend stores
 * the result, flags the label and calls loadRecommendedRow again, passing 0, null and itself.
 */
package com.bravolor.mobile.layout.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.home.HomeViewModel", f = "HomeViewModel.kt", l = {608, 636}, m = "populateRecentlyWatched")
public final class PopulateRecentlyWatchedContinuation extends ContinuationImpl {
    int savedInt;
    Object savedLocal;
    Object savedLocal1;
    Object savedLocal2;
    Object savedLocal3;
    int label;
    Object result;
    final HomeViewModel viewModel;

    public PopulateRecentlyWatchedContinuation(HomeViewModel viewModel, Continuation<? super PopulateRecentlyWatchedContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 flags a resume while the low bits still select the suspension point, for example
        // label 1 becoming 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadRecommendedRow(this.viewModel, 0, null, this);
    }
}
