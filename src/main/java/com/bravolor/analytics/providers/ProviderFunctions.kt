package com.bravolor.analytics.providers

import app.config.AppConfig
import com.bravolor.alsazo.authentication.KidCustomDataRepository

/**
 * Kotlin top-level form of ProviderUtilsKt.appendAndGetResult, which the Kotlin callers import:
 * appends the custom-data URL to url and returns the repository's cached custom-data endpoints.
 */
fun appendAndGetResult(repository: KidCustomDataRepository, url: StringBuilder): AppConfig.CustomDataApi? =
    ProviderUtilsKt.appendAndGetResult(repository, url)
