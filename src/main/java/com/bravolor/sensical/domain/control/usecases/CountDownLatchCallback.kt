/*
 * Serves as a Tasks continuation that releases a CountDownLatch, letting a thread blocked on
 * await() continue once the chained task completes.
 */
package com.bravolor.sensical.domain.control.usecases

import executors.SharedExecutors
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.Continuation as TaskContinuation

class CountDownLatchCallback : TaskContinuation<Any?, Any?> {
    private val getMetadataUseCase: Any

    constructor(getMetadataUseCase: GetMetadataUseCase) {
        this.getMetadataUseCase = getMetadataUseCase
    }

    constructor(latch: CountDownLatch) {
        this.getMetadataUseCase = latch
    }

    /**
     * Ignores the task's outcome, so the latch counts down whether the task succeeded or failed,
     * and the continuation's result is always null.
     */
    override fun then(task: PendingTask<Any?>): Any? {
        val executor: ExecutorService = SharedExecutors.CONTINUATION_EXECUTOR
        (getMetadataUseCase as CountDownLatch).countDown()
        return null
    }
}
