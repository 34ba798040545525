/*
 * Continuation for PlayerViewModel.isFavorite that keeps one saved object value, the resume point
 * and the view model across a suspension.
 */
package com.bravolor.mobile.layout.player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.player.PlayerViewModel", f = "PlayerViewModel.kt", l = {679, 686}, m = "isFavorite")
public final class IsFavoriteContinuation extends ContinuationImpl {
    Object savedObject0;
    int label;
    Object result;
    final PlayerViewModel viewModel;

    public IsFavoriteContinuation(PlayerViewModel playerViewModel, Continuation<? super IsFavoriteContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each resume stores the incoming value in result, sets label's sign bit and re-enters
        // isFavorite with null as its second argument and this continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.isFavorite(this.viewModel, null, this);
    }
}
