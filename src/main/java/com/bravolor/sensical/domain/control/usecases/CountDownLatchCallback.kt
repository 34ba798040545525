package com.bravolor.sensical.domain.control.usecases

import executors.SharedExecutors
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import tasks.PendingTask
import tasks.TaskContinuation

class CountDownLatchCallback : TaskContinuation {
    /**
     * Holds either a use case or a latch. then() casts it to CountDownLatch, so only latch-built
     * instances may be continued.
     */
    private val getMetadataUseCase: Any

    constructor(getMetadataUseCase: GetMetadataUseCase) {
        this.getMetadataUseCase = getMetadataUseCase
    }

    constructor(latch: CountDownLatch) {
        this.getMetadataUseCase = latch
    }

    override fun then(task: PendingTask<*>): Any? {
        val executor: ExecutorService = SharedExecutors.CONTINUATION_EXECUTOR
        (getMetadataUseCase as CountDownLatch).countDown()
        // The continuation yields no value; its only effect is the countdown.
        return null
    }
}
