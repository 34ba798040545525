/*
 * Declares a Retrofit call that posts a form-encoded refresh-token grant and returns the full
 * Response, so the caller checks the status before reading the TokenResponse body.
 */
package app.network.auth

import app.process.TokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface TokenApi {

    @FormUrlEncoded
    @POST
    suspend fun refreshToken(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") token: String
    ): Response<TokenResponse>

}
