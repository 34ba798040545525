/*
 * Adapts a Unit continuation to Runnable, so posting it to an executor or handler resumes the
 * suspended coroutine when it runs.
 */
package com.bravolor.tiktok.ui.extensions;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ResumeRunnable implements Runnable {
    public final Continuation<Unit> continuation;

    public ResumeRunnable(Continuation<Unit> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        continuation.resumeWith(Unit.INSTANCE);
    }
}
