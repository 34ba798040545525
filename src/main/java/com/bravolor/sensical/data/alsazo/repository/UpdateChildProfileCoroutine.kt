/*
 * Sends a child profile's new name and avatar url, keyed by id, to the remote source and returns
 * its result.
 */
package com.bravolor.sensical.data.alsazo.repository

internal class UpdateChildProfileCoroutine(
    private val repository: AlsazoRepositoryImpl,
    private val uri: String,
    private val id: String,
    private val name: String,
    private val avatarUrl: String
) {
    suspend operator fun invoke() = repository.remoteSource.updateChildProfile(uri, id, name, avatarUrl)
}
