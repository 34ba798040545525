/*
 * Fetches the content at a URI as a string by passing Params.uri to HttpRepository.getString
 * inside CoroutineUtils.withContextCompat on Dispatchers.IO. The repository's Result comes back
 * unchanged, holding either an ApiError or the string.
 */
package com.bravolor.sensical.domain.http.usecases

import com.bravolor.player.CoroutineUtils
import http.HttpRepository
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetStringFromUrlUseCase(
    private val httpRepository: HttpRepository
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    data class Params(
        val uri: String
    )
    suspend operator fun invoke(params: Params): Result<ApiError, String> {
        return CoroutineUtils.withContextCompat(dispatcher) {
            httpRepository.getString(params.uri)
        }
    }
}
