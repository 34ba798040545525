/*
 * Resumes a suspended AlsazoApiDataSource call: invokeSuspend stores the value it was resumed with
 * and re-enters verifyAccount, passing this object as the continuation.
 */
package com.bravolor.sensical.data.alsazo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource", f = "AlsazoApiDataSource.kt", l = {106}, m = "deleteChildProfile")
public final class DeleteChildProfileContinuation extends ContinuationImpl {
    int label;
    Object result;
    final AlsazoApiDataSource dataSource;

    public DeleteChildProfileContinuation(final AlsazoApiDataSource vds, final Continuation<? super DeleteChildProfileContinuation> condition) {
        super((Continuation) condition);
        dataSource = vds;
    }

    @Override
    public final Object invokeSuspend(final Object arg) {
        result = arg;
        // Setting the sign bit marks the re-entry as a resumption, and the low bits still hold the
        // state index.
        label |= Integer.MIN_VALUE;
        // Both regular arguments are null, so only this object carries state back into the method.
        return dataSource.verifyAccount(null, null, this);
    }
}
