package com.bravolor.sensical.data.alsazo.repository;

import kotlin.coroutines.Continuation;

/**
 * Keeps the suspended state of deleteChildProfile so the call can pick up where it stopped.
 */
@nf.e_2(c = "com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource", f = "AlsazoApiDataSource.kt", l = {106}, m = "deleteChildProfile")
public final class DeleteChildProfileContinuation extends nf.c_2 {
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
        // Setting the top bit tells deleteChildProfile to reuse this continuation and resume from
        // label rather than allocate another.
        label |= Integer.MIN_VALUE;
        return dataSource.deleteChildProfile(null, null, this);
    }
}
