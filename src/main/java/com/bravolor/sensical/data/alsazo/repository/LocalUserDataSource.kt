package com.bravolor.sensical.data.alsazo.repository

import android.content.Context
import android.content.SharedPreferences
import com.bravolor.utils.SessionPreferences
import com.google.android.gms.internal.cast.q1_2
import app.scope.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps the login flag in plain preferences and writes credentials to the encrypted preferences
 * supplied by Koin.
 */
class LocalUserDataSource(context: Context) : KoinComponent {
    private val preferencesLazy = lazy {
        context.getSharedPreferences("PREF_USER_DATA", Context.MODE_PRIVATE)
    }

    // Encrypted preferences provided by Koin for the stored credentials
    private val koinPreferences: SharedPreferences by inject(parameters = { q1_2.i("PREF_USER_DATA_ENCRYPTED") })

    var isUserLoggedIn: Boolean by SessionPreferences(preferencesLazy.value, false)

    /**
     * Both values share one editor, so commit() writes them together and blocks the calling thread
     * until the write finishes.
     */
    fun saveCredentials(email: String, password: String) {
        val editor = koinPreferences.edit()
        editor.putString("PREF_USER_EMAIL_ENCRYPTED", email)
        editor.putString("PREF_USER_PASSWORD_ENCRYPTED", password)
        editor.commit()
    }
}
