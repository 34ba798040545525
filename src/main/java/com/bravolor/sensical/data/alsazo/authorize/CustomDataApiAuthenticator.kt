/*
 * Decides how OkHttp retries a request after an authentication challenge. The number of earlier
 * responses picks the step: the first challenge fetches the current user, the second logs in again
 * from saved credentials, and later ones give up. Both calls finish inside authenticate on
 * Dispatchers.IO before it returns.
 */
package com.bravolor.sensical.data.alsazo.authorize

import android.content.Context
import com.bravolor.player.CoroutineUtils
import com.bravolor.sensical.data.alsazo.BaseAuthorizeCustomDataApi
import com.bravolor.sensical.data.alsazo.GetCurrentUserContinuation
import com.bravolor.sensical.data.alsazo.PerformLoginContinuation
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class CustomDataApiAuthenticator(
    context: Context,
    authorizeApi: CustomDataApiAuthorizeDataSource
) : BaseAuthorizeCustomDataApi(context, authorizeApi), Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {

        val oldRequest = response.request

        val newBuilder = oldRequest.newBuilder()

        // Counts prior responses in the chain: the first 401 has none, giving 0; after one retry
        // the new 401 points back to the first, giving 1.
        val authUserInfo = generateSequence(response.priorResponse) { it.priorResponse }.count()

        if (authUserInfo != 0) {
            // Log in again, but only when the credentials are saved
            if (authUserInfo != 1 || !(koinPrefs.contains("PREF_USER_EMAIL_ENCRYPTED") &&
                    koinPrefs.contains("PREF_USER_PASSWORD_ENCRYPTED"))
            ) {
                // Returning null makes OkHttp stop retrying and hand the 401 to the caller; this
                // happens from the third challenge on, or when either encrypted credential is
                // absent.
                return null
            }
            // The Result of PerformLoginContinuation, run through
            // CoroutineUtils.runBlockingEventLoop, picks the branch below.
            val handleResult = CoroutineUtils.runBlockingEventLoop(Dispatchers.IO, PerformLoginContinuation(this, null))
            when (handleResult) {
                is Result.Success -> {
                    val loginResponse = handleResult.value
                }
                is Result.Failure -> {
                    val error = handleResult.error
                    // Login failed: clear the stored preferences, unless it was a network error
                    if ((error as? ApiError.ServerError)?.throws !is IOException) {
                        koinPrefs.edit().clear().apply()
                    }
                    return null
                }
                else -> return null
            }
        } else {
            // Fetch the current user
            val user = CoroutineUtils.runBlockingEventLoop(
                Dispatchers.IO,
                GetCurrentUserContinuation(this, oldRequest.url.toString(), null)
            )
        }

        // The retried request is an unchanged copy of the original.
        return newBuilder.build()
    }

    companion object {
        private val TAG = CustomDataApiAuthenticator::class.simpleName
    }
}
