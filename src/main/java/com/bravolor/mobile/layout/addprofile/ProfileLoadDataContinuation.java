/*
 * Coroutine continuation for a suspending call on ProfileFormViewModel. Between suspensions it
 * keeps one saved local, the resume label and the latest result. When resumed, invokeSuspend
 * stores the result, flags the label and calls chooseRandomAvatar again, passing itself so that
 * the call can pick up from its saved state.
 */
package com.bravolor.mobile.layout.addprofile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.mobile.layout.addprofile.ProfileFormViewModel", f = "ProfileFormViewModel.kt", l = 77, m = "loadData")
public final class ProfileLoadDataContinuation extends ContinuationImpl {
    Object savedLocal;
    int label;
    Object result;
    final ProfileFormViewModel<Object> viewModel;

    public ProfileLoadDataContinuation(ProfileFormViewModel<Object> viewModel, Continuation<? super ProfileLoadDataContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets bit 31, the Kotlin flag that marks this object as resuming rather than new. The
        // lower bits keep the state number, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.chooseRandomAvatar(this);
    }
}
