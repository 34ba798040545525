/*
 * Continuation for a suspending ContentAboutViewModel method. Across its suspension it keeps two
 * saved locals, the resume label and the incoming result. When resumed, invokeSuspend saves the
 * result, flags the label and calls loadBenefitsForItems again, passing null and itself.
 */
package com.bravolor.mobile.layout.content.about;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.content.about.ContentAboutViewModel", f = "ContentAboutViewModel.kt", l = 86, m = "loadBenefitsData")
public final class LoadBenefitsDataContinuation extends ContinuationImpl {
    Object savedLocal;
    Object savedLocal1;
    int label;
    Object result;
    final ContentAboutViewModel viewModel;

    public LoadBenefitsDataContinuation(ContentAboutViewModel viewModel, Continuation<? super LoadBenefitsDataContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit that marks a resume while keeping the state number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return ContentAboutViewModel.loadBenefitsForItems(this.viewModel, null, this);
    }
}
