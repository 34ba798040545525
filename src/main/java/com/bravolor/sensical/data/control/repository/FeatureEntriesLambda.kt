package com.bravolor.sensical.data.control.repository

import com.google.android.gms.internal.cast.l1

/**
 * appId comes from the repository metadata with an empty-string argument; ids pass through
 * unchanged.
 */
suspend fun loadFeatureEntries(repository: ConfigRepositoryImpl, ids: List<String>) =
    repository.remoteSource.getFeatureEntries(
        appId = l1.c(repository.getMetadata(), ""),
        ids = ids
    )
