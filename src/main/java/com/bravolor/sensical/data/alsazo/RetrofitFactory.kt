package com.bravolor.sensical.data.alsazo

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Retrofit factory
 */
object RetrofitFactory : Function2<Scope, org.koin.core.parameter.ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Retrofit {
        val okHttpClient = scope.get<OkHttpClient>()
        val gson = scope.get<Gson>()
        // OkHttpClient and Gson come from the same Koin scope. Retrofit rejects a base URL that
        // does not end with "/".
        return Retrofit.Builder()
            .baseUrl("https://auth-gateway.example/")
            .client(okHttpClient)
            .addConverterFactory(ji.a_2(gson))
            .build()
    }
}
