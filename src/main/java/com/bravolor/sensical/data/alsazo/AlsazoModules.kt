/*
 * Wires the identity API layer into Koin through three modules. The network module builds the API
 * service from a named Retrofit singleton and also provides a shared Gson. The repository module
 * binds the repository interface and its two data sources as singletons. The mapper module
 * assembles a Mappers bundle from seven function-typed mappers, each found by its own qualifier.
 */
package com.bravolor.sensical.data.alsazo

import com.bravolor.sensical.data.alsazo.repository.LocalUserDataSource
import com.bravolor.sensical.data.alsazo.repository.AlsazoApiDataSource
import com.bravolor.sensical.data.alsazo.repository.AlsazoRepositoryImpl
import com.google.gson.Gson
import domain.VindiciaRepository
import alsazo.mapping.GroupUserMapper
import alsazo.mapping.GroupUsersMapper
import alsazo.mapping.Mappers
import alsazo.mapping.NetworkGroupMapper
import alsazo.mapping.ProcessResponseMapper
import alsazo.mapping.SessionMapper
import alsazo.mapping.ShortCodeMapper
import alsazo.mapping.UserMapper
import network2.BackendApi as SensicalApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/** The identity API modules SensicalApplication loads. */
object AlsazoModules {

val networkModule = module {
    // A factory, so every injection gets a new service proxy from the shared Retrofit; the
    // qualifier must match the one on the Retrofit binding below, or resolution fails.
    factory<SensicalApi> {
        get<Retrofit>(named("ALSAZO_RETROFIT")).create(SensicalApi::class.java)
    }

    // RetrofitFactory receives the Koin scope and the injection parameters passed as `it`.
    single<Retrofit>(named("ALSAZO_RETROFIT")) { RetrofitFactory(this, it) }

    single {
        Gson()
    }
}

val repositoryModule = module {
    // Bound to the interface, so consumers request VindiciaRepository; both get() calls resolve by
    // the constructor's parameter types.
    single<VindiciaRepository> {
        AlsazoRepositoryImpl(
            get(),
            get()
        )
    }
    single {
        AlsazoApiDataSource(
            apiService = get(),
            alsazoMapper = get()
        )
    }
    single {
        LocalUserDataSource(
            get()
        )
    }
}

val mapperModule = module {
    // Each argument is looked up by qualifier, so a misspelled name fails only when Mappers is
    // first resolved.
    factory<Mappers> {
        Mappers(
            makeCodeMapper = get(named("CODE_MAPPER")),
            makeSessionMapper = get(named("SESSION_MAPPER")),
            makeProcessResponseMapper = get(named("PROCESS_RESPONSE_MAPPER")),
            makeUserMapper = get(named("USER_MAPPER")),
            makeGroupMapper = get(named("GROUP_MAPPER")),
            makeGroupUsersMapper = get(named("GROUP_USERS_MAPPER")),
            makeGroupUserMapper = get(named("GROUP_USER_MAPPER"))
        )
    }
    // Each mapper is registered as a plain function type under its own qualifier
    factory<Function1<*, *>>(named("CODE_MAPPER")) {
        // The mapper is referenced as an object, so this factory returns that same instance each
        // time.
        ShortCodeMapper
    }
    factory<Function1<*, *>>(named("SESSION_MAPPER")) {
        SessionMapper
    }
    factory<Function1<*, *>>(named("PROCESS_RESPONSE_MAPPER")) {
        ProcessResponseMapper
    }
    factory<Function1<*, *>>(named("USER_MAPPER")) {
        UserMapper
    }
    factory<Function1<*, *>>(named("GROUP_MAPPER")) {
        NetworkGroupMapper
    }
    factory<Function1<*, *>>(named("GROUP_USERS_MAPPER")) {
        GroupUsersMapper
    }
    factory<Function1<*, *>>(named("GROUP_USER_MAPPER")) {
        GroupUserMapper
    }
}
}
