/*
 * Calls the token endpoint with a refresh_token grant and turns every outcome into a Result: the
 * response body on success, or an ApiError.ServerError wrapping either the thrown exception or an
 * HttpException built from the error response. CancellationException is rethrown in both catch
 * paths, so coroutine cancellation still propagates.
 */
package com.bravolor.sensical.data.alsazo.token.repository

import kotlin.coroutines.cancellation.CancellationException
import app.network.auth.TokenApi
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.process.TokenResponse
import retrofit2.HttpException

class TokenDataSource(private val apiService: TokenApi) {


    suspend fun refreshToken(
        url: String,
        refreshToken: String,
        id: String
    ): Result<ApiError, TokenResponse> {
        // This default-built response is returned when a successful reply has no body.
        val emptyTokenResponse = TokenResponse()
        val dataOrException = runCatching {
            apiService.refreshToken(
                url = url,
                grantType = "refresh_token",
                clientId = id,
                token = refreshToken
            )
        }.getOrElse {
            if (it is CancellationException) throw it
            it.toString()
            return Result.Failure(ApiError.ServerError(it))
        }
        // The second try covers any exception thrown while reading the response, which is reported
        // the same way as a failed call.
        return try {
            if (dataOrException.isSuccessful) {
                Result.Success(dataOrException.body() ?: emptyTokenResponse)
            } else {
                Result.Failure(ApiError.ServerError(HttpException(dataOrException))).also {
                    dataOrException.toString()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.toString()
            Result.Failure(ApiError.ServerError(e))
        }
    }
}
