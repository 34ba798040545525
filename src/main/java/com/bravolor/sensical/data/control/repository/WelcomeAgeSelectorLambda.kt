/*
 * Fetches one welcome age selector by id. When no session is available, appId is empty.
 */
package com.bravolor.sensical.data.control.repository

suspend fun loadWelcomeAgeSelector(repository: ConfigRepositoryImpl, id: String) =
    repository.remoteSource.getWelcomeAgeSelector(
        appId = repository.getSession().getOrNull() ?: "",
        id = id
    )
