/*
 * Keeps the state index, resume value and two arguments of a suspended AlsazoApiDataSource call,
 * and resumes it by re-entering fetchGroupData with null arguments and this continuation.
 */
package com.bravolor.sensical.data.alsazo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource", f = "AlsazoApiDataSource.kt", l = {224}, m = "updatePassword")
public final class UpdatePasswordContinuation extends ContinuationImpl {
    int label;
    Object result;
    // Both saved arguments live here because the re-entry passes only nulls.
    Object savedArg0;
    Object savedArg1;
    final AlsazoApiDataSource dataSource;

    public UpdatePasswordContinuation(final AlsazoApiDataSource vds, final Continuation<? super UpdatePasswordContinuation> continuation) {
        super((Continuation) continuation);
        this.dataSource = vds;
    }

    @Override
    public final Object invokeSuspend(final Object arg) {
        result = arg;
        // Marks a resumption in the sign bit without touching the state index.
        label |= Integer.MIN_VALUE;
        return dataSource.fetchGroupData(null, null, this);
    }
}
