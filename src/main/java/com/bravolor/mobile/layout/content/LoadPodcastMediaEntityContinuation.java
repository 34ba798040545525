/*
 * Continuation for a suspending ContentDetailsViewModel method that can suspend at three points.
 * It keeps three saved locals, the resume label and the latest result. On resume, invokeSuspend
 * stores the result, flags the label and calls loadPodcast again with null for its other two
 * arguments, while this object carries the state.
 */
package com.bravolor.mobile.layout.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.content.ContentDetailsViewModel", f = "ContentDetailsViewModel.kt", l = {112, 115, 120}, m = "loadPodcastMediaEntity")
public final class LoadPodcastMediaEntityContinuation extends ContinuationImpl {
    Object savedLocal;
    Object savedLocal1;
    Object savedLocal2;
    int label;
    Object result;
    final ContentDetailsViewModel viewModel;

    public LoadPodcastMediaEntityContinuation(ContentDetailsViewModel viewModel, Continuation<? super LoadPodcastMediaEntityContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 marks this object as resuming, while the low bits still say which of the three
        // suspension points to continue from.
        this.label |= Integer.MIN_VALUE;
        return ContentDetailsViewModel.loadPodcast(this.viewModel, null, null, this);
    }
}
