/*
 * Returns the remote source's groups result for uri without touching local state.
 */
package com.bravolor.sensical.data.alsazo.repository

internal class GetGroupsCoroutine(private val repository: AlsazoRepositoryImpl, private val uri: String) {
    suspend operator fun invoke() = repository.remoteSource.getGroups(uri)
}
