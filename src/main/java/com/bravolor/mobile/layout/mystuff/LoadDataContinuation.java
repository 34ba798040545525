/*
 * Continuation for MyStuffViewModel.loadData: each resume stores the result, sets label's sign bit
 * and calls static loadData again with this object and the view model held in this$0.
 */
package com.bravolor.mobile.layout.mystuff;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.bravolor.mobile.layout.mystuff.MyStuffViewModel",
        f = "MyStuffViewModel.kt",
        l = {91, 105},
        m = "loadData"
)
public final class LoadDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // The L$ and I$ fields are neither read nor written inside this class.
    Object result;
    int label;
    Object L$0;
    Object L$7;
    Object L$1;
    Object L$3;
    int I$0;
    Object L$5;
    Object L$6;
    Object L$2;
    Object L$4;
    final MyStuffViewModel this$0;

    public LoadDataContinuation(MyStuffViewModel viewModel, Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MyStuffViewModel.loadData(this.this$0, this);
    }
}
