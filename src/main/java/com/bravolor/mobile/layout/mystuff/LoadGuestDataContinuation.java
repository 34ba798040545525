/*
 * Continuation for MyStuffViewModel.loadGuestData, with one suspension point recorded in its debug
 * metadata: invokeSuspend saves the result, sets the sign bit of label and re-enters the static
 * loadGuestData with the view model and itself.
 */
package com.bravolor.mobile.layout.mystuff;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.bravolor.mobile.layout.mystuff.MyStuffViewModel",
        f = "MyStuffViewModel.kt",
        l = {368},
        m = "loadGuestData"
)
public final class LoadGuestDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;
    int label;
    Object L$0;
    final MyStuffViewModel this$0;

    public LoadGuestDataContinuation(MyStuffViewModel viewModel, Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MyStuffViewModel.loadGuestData(this.this$0, this);
    }
}
