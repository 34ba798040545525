/*
 * Turns the two AuthorizeApiService calls into Result values, so no exception other than
 * cancellation leaves these methods. A 2xx reply becomes Success, with a default object when the
 * body is null; any other status or thrown error becomes a Failure holding ApiError.ServerError.
 */
package com.bravolor.sensical.data.alsazo.authorize

import kotlin.coroutines.cancellation.CancellationException
import com.bravolor.sensical.data.alsazo.models.NetworkUser
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.process.ProcessResponse
import requests.LoginUserBody
import retrofit2.HttpException

class CustomDataApiAuthorizeDataSource(private val apiService: AuthorizeApiService) {

    suspend fun requestLogin(
        token: String,
        body: LoginUserBody
    ): Result<ApiError, ProcessResponse> =
        try {
            // The token argument is sent as the full request URL, and rememberMe is always true.
            val response = apiService.login(token, body, rememberMe = true)
            val responseBody = response.body()

            when (response.isSuccessful) {
                true -> {
                    val bodyResponse = responseBody ?: ProcessResponse()
                    Result.Success(bodyResponse)
                }
                false -> {
                    // A non-2xx status is wrapped as an HttpException, which is not an
                    // IOException.
                    Result.Failure(ApiError.ServerError(HttpException(response)))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch so coroutine cancellation propagates instead of
            // becoming a Failure.
            throw e
        } catch (e: Throwable) {
            Result.Failure(ApiError.ServerError(e))
        }

    suspend fun requestCurrentUser(token: String): Result<ApiError, NetworkUser> =
        try {
            val response = apiService.getCurrentUser(token)
            val responseBody = response.body()
            when (response.isSuccessful) {
                true -> {
                    // A successful reply with no body, such as a 204, still yields Success with a
                    // default NetworkUser.
                    val bodyResponse = responseBody ?: NetworkUser()
                    Result.Success(bodyResponse)
                }
                false -> {
                    Result.Failure(ApiError.ServerError(HttpException(response)))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure(ApiError.ServerError(e))
        }
}
