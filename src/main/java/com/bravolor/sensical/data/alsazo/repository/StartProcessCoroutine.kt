/*
 * Starts the step process at uri through the remote source and returns its result.
 */
package com.bravolor.sensical.data.alsazo.repository

internal class StartProcessCoroutine(private val repository: AlsazoRepositoryImpl, private val uri: String) {
    suspend operator fun invoke() = repository.remoteSource.startStepProcess(uri)
}
