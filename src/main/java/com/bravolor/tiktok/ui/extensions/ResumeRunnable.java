package com.bravolor.tiktok.ui.extensions;

import kf.o_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.h_2;

public final class ResumeRunnable implements Runnable {
    public final Continuation<o_2> continuation;

    public ResumeRunnable(h_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // A continuation can be resumed only once, so this must run at most once.
        continuation.resumeWith(o_2.a);
    }
}
