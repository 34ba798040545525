/*
 * Resumption object for a suspended AlsazoApiDataSource call: invokeSuspend records the value it
 * got and re-enters setCustomData with this continuation, passing null for all four ordinary
 * arguments.
 */
package com.bravolor.sensical.data.alsazo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource", f = "AlsazoApiDataSource.kt", l = {186}, m = "updateCustomData")
public final class UpdateCustomDataContinuation extends ContinuationImpl {
    int label;
    Object result;
    // The one argument kept across suspension, since the re-entry supplies none.
    Object savedArg0;
    final AlsazoApiDataSource dataSource;

    public UpdateCustomDataContinuation(final AlsazoApiDataSource vds, final Continuation<? super UpdateCustomDataContinuation> condition) {
        super((Continuation) condition);
        this.dataSource = vds;
    }

    @Override
    public final Object invokeSuspend(final Object arg) {
        result = arg;
        // The sign bit is set so the re-entry counts as a resumption.
        label |= Integer.MIN_VALUE;
        return dataSource.setCustomData(null, null, null, null, this);
    }
}
