/*
 * Continuation for a suspending HomeViewModel method. It keeps one saved int, one saved local, the
 * label and the latest result across one suspension. On resume, invokeSuspend stores the result,
 * flags the label and calls loadStickersRow again with 0, null and itself.
 */
package com.bravolor.mobile.layout.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.home.HomeViewModel", f = "HomeViewModel.kt", l = 401, m = "populateStickers")
public final class PopulateStickersContinuation extends ContinuationImpl {
    int savedInt;
    Object savedLocal;
    int label;
    Object result;
    final HomeViewModel viewModel;

    public PopulateStickersContinuation(HomeViewModel viewModel, Continuation<? super PopulateStickersContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 flags a resume; the lower bits keep the state, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadStickersRow(this.viewModel, 0, null, this);
    }
}
