/*
 * Holds local user state in two SharedPreferences: a plain file opened lazily, which backs the
 * logged-in flag, and a Koin-injected instance resolved with a name parameter, which stores the
 * email and password.
 */
package com.bravolor.sensical.data.alsazo.repository

import android.content.Context
import android.content.SharedPreferences
import com.bravolor.utils.SessionPreferences
import org.koin.core.parameter.parametersOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocalUserDataSource(context: Context) : KoinComponent {
    private val preferencesLazy = lazy {
        context.getSharedPreferences("PREF_USER_DATA", Context.MODE_PRIVATE)
    }

    // Encrypted preferences provided by Koin for the stored credentials
    val koinPreferences: SharedPreferences by inject(parameters = { parametersOf("PREF_USER_DATA_ENCRYPTED") })

    /**
     * The delegate expression is evaluated at construction, so reading preferencesLazy.value here
     * opens the plain file immediately; the flag defaults to false.
     */
    var isUserLoggedIn: Boolean by SessionPreferences(preferencesLazy.value, false)

    /** The plain user-data preferences (PREF_USER_DATA). */
    val preferences: SharedPreferences get() = preferencesLazy.value

    fun saveCredentials(email: String, password: String) {
        val editor = koinPreferences.edit()
        editor.putString("PREF_USER_EMAIL_ENCRYPTED", email)
        editor.putString("PREF_USER_PASSWORD_ENCRYPTED", password)
        // commit writes both keys in one synchronous edit, and its success result is discarded.
        editor.commit()
    }
}
