/*
 * Continuation for a suspending HomeViewModel method with two suspension points. Between them it
 * keeps two saved ints, five saved locals, the resume label and the latest result. When resumed,
 * invokeSuspend saves the result, flags the label and calls loadEntryRow again with 0, null and
 * itself, which carries the real state.
 */
package com.bravolor.mobile.layout.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.home.HomeViewModel", f = "HomeViewModel.kt", l = {294, 297}, m = "populatePlaylist")
public final class PopulatePlaylistContinuation extends ContinuationImpl {
    int savedInt;
    int savedInt1;
    Object savedLocal;
    Object savedLocal1;
    Object savedLocal2;
    Object savedLocal3;
    Object savedLocal4;
    int label;
    Object result;
    final HomeViewModel viewModel;

    public PopulatePlaylistContinuation(HomeViewModel viewModel, Continuation<? super PopulatePlaylistContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the resume flag while keeping which of the two suspension points to continue from,
        // for example 2 becoming 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadEntryRow(this.viewModel, 0, null, this);
    }
}
