package com.bravolor.sensical.data.control.repository

import com.google.android.gms.internal.cast.l1

/**
 * appId is derived the same way as in loadFeatureEntries.
 */
suspend fun loadWelcomeAgeSelector(repository: ConfigRepositoryImpl, id: String) =
    repository.remoteSource.getWelcomeAgeSelector(
        appId = l1.c(repository.getMetadata(), ""),
        id = id
    )
