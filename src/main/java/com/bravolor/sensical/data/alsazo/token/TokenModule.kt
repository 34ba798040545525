/*
 * Registers in Koin a TokenApi created from the Retrofit qualified as plain_retrofit, and a
 * TokenDataSource that uses it, both built anew for each lookup.
 */
package com.bravolor.sensical.data.alsazo.token

import app.network.auth.TokenApi
import com.bravolor.sensical.data.alsazo.token.repository.TokenDataSource
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val tokenModule = module {
    factory {
        get<Retrofit>(named(QUALIFIER_NAME_PLAIN)).create(TokenApi::class.java)
    }

    factory {
        TokenDataSource(
            apiService = get()
        )
    }

}

const val QUALIFIER_NAME_PLAIN: String = "plain_retrofit"
