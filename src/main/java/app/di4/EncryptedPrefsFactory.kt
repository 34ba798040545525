/*
 * Opens an EncryptedSharedPreferences file named by the caller, protected by a master key using
 * the AES256-GCM scheme. Preference keys are encrypted deterministically with AES256-SIV so
 * lookups still match, and values with AES256-GCM.
 */
package app.di4

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedPrefsFactory : (Scope, ParametersHolder) -> SharedPreferences {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences {
        // The first injection parameter is taken as the file name, so callers must supply it via
        // parametersOf. A missing or non-String parameter fails when the dependency is resolved.
        val (prefName: String) = parameters
        val application = scope.androidApplication()

        return EncryptedSharedPreferences.create(
            application,
            prefName,
            MasterKey.Builder(application)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }
}
