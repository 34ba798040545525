/*
 * Carries a suspended AlsazoApiDataSource call across suspension, with its state index, resume
 * value and two saved arguments, and re-enters fetchSession with itself as the continuation when
 * resumed.
 */
package com.bravolor.sensical.data.alsazo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource", f = "AlsazoApiDataSource.kt", l = {117}, m = "passwordRecovery")
public final class PasswordRecoveryContinuation extends ContinuationImpl {
    int label;
    Object result;
    // Saved here because the re-entry passes null for both arguments.
    Object savedArg0;
    Object savedArg1;
    final AlsazoApiDataSource dataSource;

    public PasswordRecoveryContinuation(final AlsazoApiDataSource vds, final Continuation<? super PasswordRecoveryContinuation> continuation) {
        super((Continuation) continuation);
        dataSource = vds;
    }

    @Override
    public final Object invokeSuspend(final Object arg) {
        result = arg;
        // The sign bit flags a resumption, and the state index stays in the low bits.
        label |= Integer.MIN_VALUE;

        return dataSource.fetchSession(null, null, this);
    }
}
