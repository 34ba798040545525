/*
 * Reads endpoint URLs from the PREF_ALSAZO_API_DATA preferences and, with credentials from an
 * injected encrypted preference store, asks the authorize data source for the current user or logs
 * in. Each URL field is read at construction and read again at call time while it is still empty,
 * so values saved later are picked up.
 */
package com.bravolor.sensical.data.alsazo

import android.content.Context
import android.content.SharedPreferences
import com.bravolor.sensical.data.alsazo.authorize.CustomDataApiAuthorizeDataSource
import com.bravolor.sensical.data.alsazo.models.NetworkUser
import com.bravolor.utils.Result
import com.bravolor.utils.ApiError
import app.process.ProcessResponse
import org.koin.core.parameter.parametersOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import requests.LoginUserBody

open class BaseAuthorizeCustomDataApi constructor(
    val context: Context,
    val authorizeApi:CustomDataApiAuthorizeDataSource
) : KoinComponent {

    protected val tokenPrefs by lazy {
        context.getSharedPreferences("PREF_TOKEN_DATA", Context.MODE_PRIVATE)
    }

    /**
     * Koin resolves it with the preference name as parameter; performLogin reads the email and
     * password from it.
     */
    protected val koinPrefs: SharedPreferences by inject<SharedPreferences> {
        parametersOf("PREF_USER_DATA_ENCRYPTED")
    }

    protected var customUrl: String = context.getSharedPreferences(
        "PREF_ALSAZO_API_DATA",
        Context.MODE_PRIVATE
    ).getString(
        "PREF_CUSTOM_URL",
        ""
    ).orEmpty()

    /**
     * Null when neither identity part is stored; getCurrentUser then tries to build it again.
     */
    protected var currentUserUrl: String? = buildCurrentUserUrl()

    protected var loginUrl: String = context.getSharedPreferences(
        "PREF_ALSAZO_API_DATA",
        Context.MODE_PRIVATE
    ).getString(
        "PREF_IDENTITY_LOGIN_URL",
        ""
    ).orEmpty()

    private fun buildCurrentUserUrl(): String? {
        val pref = context.getSharedPreferences(
            "PREF_ALSAZO_API_DATA",
            Context.MODE_PRIVATE
        ) ?: return null

        val currentUserUrl = pref.getString(
            "PREF_IDENTITY_CURRENT_USER_URL",
            ""
        ).orEmpty()
        val identityUrl = pref.getString(
            "PREF_IDENTITY_URL",
            ""
        ).orEmpty()

        return if (identityUrl.isEmpty() && currentUserUrl.isEmpty()) {
            null
        } else {
            identityUrl + currentUserUrl
        }
    }


    internal suspend fun getCurrentUser(url: String): NetworkUser? {
        if (customUrl.isEmpty()) customUrl = context.getSharedPreferences(
            "PREF_ALSAZO_API_DATA",
            Context.MODE_PRIVATE
        )
            .getString(
                "PREF_CUSTOM_URL",
                ""
            ).orEmpty()

        if (currentUserUrl.isNullOrEmpty()) currentUserUrl = buildCurrentUserUrl()

        // An empty customUrl is contained in every string, so with no stored custom URL every call
        // goes on to the request.
        if (!url.contains(customUrl)) {
            return NetworkUser(0)
        } else {
            // A failed request yields NetworkUser(0), like a non-matching url; null comes back
            // only when no current-user URL could be built.
            currentUserUrl?.let {
                val response = authorizeApi.requestCurrentUser(it)
                return response.getOrNull() ?: NetworkUser(0)
            }
        }
        return null
    }


    internal suspend fun performLogin(): Result<ApiError, ProcessResponse> {
        if (loginUrl.isEmpty()) loginUrl = context.getSharedPreferences(
            "PREF_ALSAZO_API_DATA",
            Context.MODE_PRIVATE
        )
            .getString(
                "PREF_IDENTITY_LOGIN_URL",
                ""
            ).orEmpty()


        // Missing credentials are sent as empty strings, and the request is still made.
        return authorizeApi.requestLogin(
            loginUrl,
            LoginUserBody(
                authIdentifier = koinPrefs.getString(
                    "PREF_USER_EMAIL_ENCRYPTED",
                    ""
                ).orEmpty(),
                password = koinPrefs.getString(
                    "PREF_USER_PASSWORD_ENCRYPTED",
                    ""
                ).orEmpty()
            ),
        )
    }

    companion object {
        private val TAG = BaseAuthorizeCustomDataApi::class.simpleName
    }

}
