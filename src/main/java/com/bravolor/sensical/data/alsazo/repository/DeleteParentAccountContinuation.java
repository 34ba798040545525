/*
 * Holds the state index and resume value of a suspended AlsazoApiDataSource call, and on
 * resumption re-enters updateUserStatus with itself as the continuation.
 */
package com.bravolor.sensical.data.alsazo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource", f = "AlsazoApiDataSource.kt", l = {230}, m = "deleteParentAccount")
public final class DeleteParentAccountContinuation extends ContinuationImpl {
    // The low bits are the state index, and invokeSuspend raises the sign bit before re-entry.
    int label;
    Object result;
    final AlsazoApiDataSource dataSource;

    public DeleteParentAccountContinuation(final AlsazoApiDataSource vids, final Continuation<? super DeleteParentAccountContinuation> continuation) {
        super((Continuation) continuation);
        dataSource = vids;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The arguments are null here, so nothing but this continuation's fields reaches the
        // method on resumption.
        return dataSource.updateUserStatus(null, null, this);
    }
}
