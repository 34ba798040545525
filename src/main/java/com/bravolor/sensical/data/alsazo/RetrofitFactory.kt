/*
 * Builds the Retrofit instance from the OkHttpClient and Gson registered in the Koin scope,
 * converting JSON through Gson.
 */
package com.bravolor.sensical.data.alsazo

import app.config.backendUrl
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit factory
 */
object RetrofitFactory : Function2<Scope, org.koin.core.parameter.ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Retrofit {
        // Both must be registered in the scope; otherwise get throws before anything is built.
        val okHttpClient = scope.get<OkHttpClient>()
        val gson = scope.get<Gson>()
        return Retrofit.Builder()
            .baseUrl(backendUrl("https://auth-gateway.example/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
