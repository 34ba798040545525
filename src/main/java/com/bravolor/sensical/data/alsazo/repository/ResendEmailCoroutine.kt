/*
 * Asks the remote source to resend an email to the given address and returns its result.
 */
package com.bravolor.sensical.data.alsazo.repository

internal class ResendEmailCoroutine(
    private val repository: AlsazoRepositoryImpl,
    private val uri: String,
    private val email: String
) {
    suspend operator fun invoke() = repository.remoteSource.resendEmail(uri, email)
}
