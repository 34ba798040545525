/*
 * Switches the session from userId to targetUserId in a group through the remote source, passing a
 * credential and its type.
 */
package com.bravolor.sensical.data.alsazo.repository

internal class SessionSwitchCoroutine(
    private val repository: AlsazoRepositoryImpl,
    private val uri: String,
    private val userId: Long,
    private val targetUserId: Long,
    private val groupId: Long,
    private val credentialType: String,
    private val credential: String
) {
    suspend operator fun invoke() = repository.remoteSource.sessionSwitch(uri, userId, targetUserId, groupId, credentialType, credential)
}
