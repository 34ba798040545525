package com.bravolor.sensical.data.alsazo

import network2.BackendApi as AlsazoApiService
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * AlsazoApiService Retrofit factory
 */
object AlsazoApiFactory : Function2<Scope, org.koin.core.parameter.ParametersHolder, AlsazoApiService> {
    /**
     * Parameters are ignored; the Retrofit instance is the one registered under the
     * ALSAZO_RETROFIT qualifier.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): AlsazoApiService {
        val retrofit: Retrofit = scope.get(qualifier = named("ALSAZO_RETROFIT"))
        return retrofit.create(AlsazoApiService::class.java)
    }
}
