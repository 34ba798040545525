/*
 * Asks the remote source for group users at uri and returns its result unchanged.
 */
package com.bravolor.sensical.data.alsazo.repository

internal class GetGroupUsersCoroutine(private val repository: AlsazoRepositoryImpl, private val uri: String) {
    suspend operator fun invoke() = repository.remoteSource.getGroupUsers(uri)
}
