/*
 * Coroutine continuation for PlayerViewModel.handleVideoDeeplink: it keeps four saved object
 * values and the resume point in label across suspensions, plus the view model the call runs on.
 */
package com.bravolor.mobile.layout.player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.player.PlayerViewModel", f = "PlayerViewModel.kt", l = {777, 270, 282}, m = "handleVideoDeeplink")
public final class HandleVideoDeeplinkContinuation extends ContinuationImpl {
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    int label;
    Object result;
    final PlayerViewModel viewModel;

    public HandleVideoDeeplinkContinuation(PlayerViewModel playerViewModel, Continuation<? super HandleVideoDeeplinkContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume it stores the value in result, sets the sign bit of label without touching its
        // low bits, and calls handleVideoDeeplink again with null and itself.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.handleVideoDeeplink(this.viewModel, null, this);
    }
}
