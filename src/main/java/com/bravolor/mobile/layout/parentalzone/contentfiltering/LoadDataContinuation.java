/*
 * Coroutine continuation that lets ContentFilteringDetailsViewModel.loadData suspend and resume,
 * holding the view model it runs on and the values loadData keeps between suspension and resume.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsViewModel", f = "ContentFilteringDetailsViewModel.kt", l = 79, m = "loadData")
public final class LoadDataContinuation extends ContinuationImpl {
    int savedInt;
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    int label;
    Object result;
    final ContentFilteringDetailsViewModel viewModel;

    public LoadDataContinuation(ContentFilteringDetailsViewModel contentFilteringDetailsViewModel, Continuation<? super LoadDataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = contentFilteringDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On each resume it stores the incoming value in result for loadData to read and sets the
        // sign bit of label, leaving its low bits unchanged.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadData with 0L as its long argument and this object as the continuation.
        return ContentFilteringDetailsViewModel.loadData(this.viewModel, 0L, this);
    }
}
