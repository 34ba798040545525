/*
 * Logs out remotely, then wipes both local preference stores and clears the logged-in flag,
 * whatever the remote result was.
 */
package com.bravolor.sensical.data.alsazo.repository

internal class LogoutCoroutine(
    private val repository: AlsazoRepositoryImpl,
    private val uri: String
) {
    suspend operator fun invoke() = repository.remoteSource.logout(uri).also {
        with(repository.localSource) {
            preferences.edit().clear().apply()
            koinPreferences.edit().clear().apply()

            isUserLoggedIn = false
        }
    }
}
