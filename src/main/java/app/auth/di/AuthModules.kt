package app.auth.di

import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.CommonAuthenticationManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The sign-in session: one AuthenticationManager (CommonAuthenticationManager) shared by every
 * screen, built from the identity use cases, the kid custom-data repository and the app context.
 */
object AuthModules {
    val module = module {
        single<AuthenticationManager> {
            CommonAuthenticationManager(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(),
                androidContext(),
            )
        }
    }
}
