/*
 * Resumes a suspended call of AlsazoApiDataSource by re-entering its updateUserSettings method
 * with this object as the continuation, so the method gets the label, result and saved argument
 * stored here.
 */
package com.bravolor.sensical.data.alsazo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the suspended state of AlsazoApiDataSource.createCustomData between suspension and
 * resumption.
 */
@DebugMetadata(c = "com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource", f = "AlsazoApiDataSource.kt", l = {178}, m = "createCustomData")
public final class CreateCustomDataContinuation extends ContinuationImpl {
    int label;
    Object result;
    // The only copy of the argument across suspension, since the re-entry passes null.
    Object savedArg0;
    final AlsazoApiDataSource dataSource;

    public CreateCustomDataContinuation(final AlsazoApiDataSource vds, final Continuation<? super CreateCustomDataContinuation> condition) {
        super((Continuation) condition);
        dataSource = vds;
    }

    @Override
    public final Object invokeSuspend(final Object arg) {
        result = arg;
        // The sign bit flags the call as a resumption, and the low bits keep the state index.
        label |= Integer.MIN_VALUE;
        return dataSource.updateUserSettings(null, null, this);
    }
}
