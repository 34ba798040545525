/*
 * Attaches a stored bearer token to any request whose URL contains one of three configured base
 * URLs, and stores any access token that such a response returns. When OkHttp calls authenticate
 * after an authentication challenge, it either refreshes the token through TokenDataSource and
 * retries with the new header, or, with no token but stored encrypted credentials, tries a user
 * lookup and then a login before giving up. Token fields live in tokenPrefs from the base class,
 * and saveToken wipes and rewrites them together, so the stored fields always come from one
 * response. runBlocking connects OkHttp's synchronous callbacks to the suspend calls.
 */
package com.bravolor.sensical.data.alsazo.token

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.JsonParser
import com.bravolor.sensical.data.alsazo.BaseAuthorizeCustomDataApi
import com.bravolor.sensical.data.alsazo.authorize.CustomDataApiAuthorizeDataSource
import com.bravolor.sensical.data.alsazo.token.repository.TokenDataSource
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.IOException
import app.process.TokenResponse
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

class BearerTokenInterceptor(
    context: Context,
    private val repository: TokenDataSource,
    authorizeDataSource: CustomDataApiAuthorizeDataSource
) :
    BaseAuthorizeCustomDataApi(context, authorizeDataSource), Interceptor, Authenticator {

    /**
     * The base URLs are read once when the object is built, so later changes to these prefs are
     * not seen by this instance; a missing key gives an empty string.
     */
    private val trustedUrls =
        context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE).run {
            val identityUrl = getString("PREF_IDENTITY_URL", "").orEmpty()
            val customDataUrl = getString("PREF_CUSTOM_URL", "").orEmpty()
            val oidcUrl = getString("PREF_OIDC_URL", "").orEmpty()
            listOf(identityUrl, customDataUrl, oidcUrl)
        }

    /**
     * For a trusted URL with token_type "Bearer" and access_token "abc", the request is sent with
     * the header "Authorization: Bearer abc"; other requests pass through unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestUrl = request.url.toString()
        val builder = request.newBuilder()
        // An unset base URL is empty and would otherwise match every request
        if (trustedUrls.any { it.isNotEmpty() && requestUrl.contains(it) }) {
            if (tokenPrefs.contains("access_token")) {
                builder.header(
                    "Authorization",
                    tokenPrefs.getString("token_type", "") + " " + tokenPrefs.getString(
                        "access_token",
                        ""
                    ).orEmpty()
                )
            }
            // Trusted URLs containing ".xml" skip token capture but still get the header, because
            // the builder used at the end already has it.
            if (!requestUrl.contains(".xml")) {
                request = builder.build()
                val originalResponse = chain.proceed(request)
                originalResponse.body?.apply {
                    // A response that carries a new access token is stored
                    try {
                        // peekBody reads a copy, so the body returned to the caller stays unread;
                        // a body that is not JSON throws, and the catch below still lets the
                        // response be returned.
                        val jsonElement = JsonParser.parseString(originalResponse.peekBody(Long.MAX_VALUE).string())
                        if (jsonElement is JsonObject) {
                            // The Gson tree is turned into an org.json object because saveToken
                            // takes that type.
                            val jsonObj = JSONObject(jsonElement.toString())
                            if (jsonObj.has("access_token")) {
                                // The request URL is stored with the tokens and is later passed as
                                // the refresh endpoint by refreshTokenRequest.
                                saveToken(requestUrl, jsonObj)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return originalResponse
            }
        }
        // Untrusted requests never got a header, so this builds them unchanged.
        return chain.proceed(builder.build())
    }

    /**
     * Returning a request makes OkHttp retry with it, and returning null hands the challenged
     * response back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        var request = response.request

        val requestBuilder = request.newBuilder()
        if (tokenPrefs.contains("access_token")) {
            // Once the prior-response count exceeds maxRetry (3), tokens are cleared and null stops
            // OkHttp from retrying.
            if (generateSequence(response.priorResponse) { it.priorResponse }.count() > maxRetry) {
                // A fifth challenge in a row has four prior responses, and 4 > 3 is the first
                // count that trips this.
                clearTokens()
                return null
            }
            try {
                // If this yields null, the retry keeps the failed request's old Authorization
                // header, because newBuilder copies its headers.
                val tokenResponse = refreshTokenRequest()
                tokenResponse?.let {
                    // The TokenResponse is turned back into JSON so that it goes through the same
                    // saveToken path as intercept.
                    val responseJsonObj = Gson()
                        .toJson(it).let { JSONObject(it) }
                    // The stored url is read before saveToken clears the prefs and is written back
                    // by saveToken, so the refresh endpoint survives each refresh.
                    val tokenKey = tokenPrefs.getString(
                        "url",
                        ""
                    )
                    saveToken(tokenKey.orEmpty(), responseJsonObj)
                    requestBuilder.header(
                        "Authorization", it.tokenType + " " + it.accessToken
                    )
                }
            } catch (e: Exception) {
                // Any failure while refreshing or saving stops the retries for this response.
                return null
            }
            return requestBuilder.build()
        } else if (koinPrefs.contains("PREF_USER_EMAIL_ENCRYPTED") && koinPrefs.contains(
                "PREF_USER_PASSWORD_ENCRYPTED"
            )
        ) {
            // The number of prior responses chooses the step: 0 calls getCurrentUser with the
            // request URL and retries, 1 logs in and retries only on success, and 2 or more gives
            // up.
            when (generateSequence(response.priorResponse) { it.priorResponse }.count()) {
                0 -> {
                    runBlocking(Dispatchers.IO) { getCurrentUser(request.url.toString()) }
                }
                1 -> {
                    val loginResult = runBlocking(Dispatchers.IO) { performLogin() }
                    if (loginResult !is Result.Success) {
                        // Stored credentials are wiped unless the failure is a ServerError
                        // wrapping an IOException, so an I/O failure keeps them for a later
                        // attempt.
                        if (loginResult is Result.Failure && (loginResult.error as? ApiError.ServerError)?.throws !is IOException) {
                            koinPrefs.edit().clear().apply()
                        }
                        return null
                    }
                }
                else -> return null
            }
            return requestBuilder.build()
        }
        return null
    }

    /**
     * Missing url, refresh token or OIDC id values are sent as empty strings.
     */
    private fun refreshTokenRequest() = runBlocking(Dispatchers.IO) {
        val url = tokenPrefs.getString("url", "")
        val refreshToken = tokenPrefs.getString("refresh_token", "")
        val oidContent = context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE)
            .getString("PREF_OIDC_ID", "")
        repository.refreshToken(
            url = url.orEmpty(),
            refreshToken = refreshToken.orEmpty(),
            id = oidContent.orEmpty()
        ).getOrNull()
    }

    /**
     * Only tokenPrefs is in the list, so this wipes every token key, including the stored url.
     */
    private fun clearTokens() {
        val filesToClear = mutableListOf<SharedPreferences>(
            tokenPrefs
        )

        filesToClear.forEach {
            it.edit {
                clear()
            }
        }
    }

    private fun saveToken(url: String, responseJsonObj: JSONObject) {
        // Clearing first removes fields from any earlier token that this response lacks.
        clearTokens()

        val responseModel = Gson().fromJson(
            responseJsonObj.toString(),
            TokenResponse::class.java
        )


        tokenPrefs.edit().apply {
            putString("access_token", responseModel.accessToken)
            putString("refresh_token", responseModel.refreshToken)
            putString("token_type", responseModel.tokenType)
            putString("id_token", responseModel.idToken)
            putString("scope", responseModel.scope)
            putLong("expires_in", 0)
            putString("url", url)
            // commit writes synchronously, so the next request reads the new token.
            commit()
        }
    }


    companion object {
        private const val maxRetry = 3
        private val LOG_TAG = BearerTokenInterceptor::class.simpleName
    }

}
