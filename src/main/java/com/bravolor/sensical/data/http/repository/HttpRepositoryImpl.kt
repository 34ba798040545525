/*
 * Returns the text for a URL and caches it in localDataSource.headers under that URL. Later calls
 * for the same URL skip httpService.
 */
package com.bravolor.sensical.data.http.repository

import app.network3.HttpFetcher
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import http.HttpRepository

class HttpRepositoryImpl(
    private val httpService: HttpFetcher,
    private val localDataSource: HeaderStore
): HttpRepository {

    override suspend fun getString(url: String): Result<ApiError, String> {
        return try {
            Result.Success(
                localDataSource.headers[url] ?: run {
                    // This runs only on a cache miss.
                    val value = httpService.fetch(url)
                    localDataSource.headers[url] = value
                    value
                }
            )
        } catch (throwable: Throwable) {
            // Any throwable becomes ServerError and nothing is stored, so the next call fetches
            // again.
            Result.Failure(ApiError.ServerError(throwable))
        }
    }

}
