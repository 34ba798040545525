package com.bravolor.sensical.data.control.repository

/**
 * appId is the CMS session id (empty when the session call fails); ids pass through
 * unchanged.
 */
suspend fun loadFeatureEntries(repository: ConfigRepositoryImpl, ids: List<String>) =
    repository.remoteSource.getFeatureEntries(
        appId = repository.getSession().getOrNull() ?: "",
        ids = ids
    )
