/*
 * Suspension state for an AlsazoApiDataSource call, made of the label, the resume value and two
 * saved arguments; when resumed it re-enters updateUser with null arguments and itself as the
 * continuation.
 */
package com.bravolor.sensical.data.alsazo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource", f = "AlsazoApiDataSource.kt", l = {172}, m = "updateUserAttributes")
public final class UpdateUserAttributesContinuation extends ContinuationImpl {
    // The state index; invokeSuspend ORs in the sign bit to flag a resumption.
    int label;
    Object result;
    // Kept here because the re-entry does not pass the arguments again.
    Object savedArg0;
    Object savedArg1;
    final AlsazoApiDataSource dataSource;

    public UpdateUserAttributesContinuation(final AlsazoApiDataSource vds, final Continuation<? super UpdateUserAttributesContinuation> condition) {
        super((Continuation) condition);
        dataSource = vds;
    }

    @Override
    public final Object invokeSuspend(final Object arg) {
        result = arg;
        label |= Integer.MIN_VALUE;
        return dataSource.updateUser(null, null, this);
    }
}
