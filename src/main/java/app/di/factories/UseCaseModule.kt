/*
 * Registers the app's use cases and the navigation router with Koin, so that screens and other
 * classes can obtain them by type instead of constructing them. Each definition is a factory, so
 * every request builds a fresh instance and no state is shared between callers through this
 * module. Constructor arguments come from Koin's get(), which looks up another registered
 * definition by the parameter's type when the use case is requested. A few types are built by
 * separately defined factory functions that also receive the caller's parameters.
 */
package app.di.factories

import org.koin.dsl.module
import com.bravolor.sensical.domain.amagi.usecases.GetEpgLivePageUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetPagedRecentVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVideosCountUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetSearchVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.SearchPagedVideosUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigHolderUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryUseCase
import com.bravolor.sensical.domain.control.usecases.DispatchingConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetIdentityEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetOIDCEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageContainersUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageUseCase
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.sensical.domain.media.usecases.GetAvatarsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.DeleteParentAccountUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoSubscriptionUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UpdateUserAttributesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ChannelUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ConsentUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetLearningReportsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetShowFavoritesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ReferenceIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateBirthdateUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder
import navigation.NavigationRouter
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseM
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseN
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseR
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseS
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseT
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder2
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder3
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryProvider
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowFavoriteUseCase2
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryUseCase2
import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase
import com.bravolor.sensical.domain.control.usecases.GetHelpUrlUseCase

/**
 * The module is built once, when this object is first accessed, and only takes effect once it is
 * loaded into Koin.
 */
object UseCaseModule {
    // Koin module: every use case is a factory whose dependencies are resolved from the scope
    val usecaseModule = module {
        // The full list of use-case factories (app/app/di/factories/UseCaseModule.kt).
        UseCaseDefinitions(this)

        // Each get() is resolved by its constructor parameter's type at the moment the use case is
        // requested, not while this block runs. So the order of these lines does not matter, and a
        // dependency with no definition only fails, with Koin's missing-definition error, at that
        // request.
        factory { GetSearchVideosUseCase(get()) }
        // Both arguments are resolved independently by type. If they share a type, each gets its
        // own lookup.
        factory { GetPagedRecentVideosUseCase(get(), get()) }
        factory { GetVideosCountUseCase(get()) }
        factory { SearchPagedVideosUseCase(get()) }

        factory { GetEpgLivePageUseCase(get(), get()) }

        // Config use cases each get one dependency from the container. Because these are
        // factories, two callers asking for the same use case receive separate objects.
        factory { ConfigHolderUseCase(get()) }
        factory { DispatchingConfigUseCase(get()) }
        factory { ConfigRepositoryUseCase(get()) }
        factory { GetPageUseCase(get()) }
        factory { GetOIDCEndpointsUseCase(get()) }
        factory { GetIdentityEndpointsUseCase(get()) }
        // Needs two registered dependencies, matched by the types of its two constructor
        // parameters.
        factory { GetPageContainersUseCase(get(), get()) }

        factory { GetAvatarsUseCase(get()) }
        factory { GetStringFromUrlUseCase(get()) }

        factory { UpdateUserAttributesUseCase(get()) }
        factory { AlsazoSubscriptionUseCase(get()) }
        factory { DeleteParentAccountUseCase(get()) }
        factory { AlsazoRepositoryHolder(get()) }
        factory { UpdateBirthdateUseCase(get()) }
        factory { ConsentUseCase(get()) }
        factory { ReferenceIdUseCase(get()) }
        factory { ChannelUseCase(get()) }
        factory { GetShowFavoritesUseCase(get()) }
        factory { GetLearningReportsUseCase(get()) }
        factory { CustomDataRepositoryUseCase(get()) }
        factory { GetFavoriteShowUseCase(get()) }
        factory { ShowIdUseCase(get()) }

        // Registered as a factory like the use cases, so each class that injects a
        // NavigationRouter holds its own instance.
        factory { NavigationRouter(get()) }

        // Use cases the session, custom-data and screen classes take that neither list names:
        // those with a definition in this package use it, the others are built the same way.
        factory<AlsazoBackedUseCaseM> { AlsazoUseCaseFactoryM1(this, it) as AlsazoBackedUseCaseM }
        // The explicit type argument binds the definition to AlsazoBackedUseCaseR, so
        // get<AlsazoBackedUseCaseR>() finds it. The cast makes the factory function's result match
        // that type. this is the resolving Koin scope and it is the parameter holder passed by the
        // caller, for example through parametersOf.
        factory<AlsazoBackedUseCaseR> { AlsazoUseCaseFactoryR2(this, it) as AlsazoBackedUseCaseR }
        factory<AlsazoRepositoryHolder3> { AlsazoUseCaseFactoryR1(this, it) as AlsazoRepositoryHolder3 }
        // Same pattern as above. ControlFactory1 builds the object from the scope and the caller's
        // parameters, and it is bound to ConfigRepositoryUseCase2.
        factory<ConfigRepositoryUseCase2> { ControlFactory1(this, it) as ConfigRepositoryUseCase2 }
        factory<GetHelpUrlUseCase> { ControlUseCaseFactoryS2(this, it) as GetHelpUrlUseCase }
        // Registers a definition lambda held in customDataUseCaseFactory4. Its bound type is
        // whatever that lambda returns.
        factory(definition = customDataUseCaseFactory4)
        factory { AlsazoBackedUseCaseN(get()) }
        factory { AlsazoBackedUseCaseS(get()) }
        factory { AlsazoBackedUseCaseT(get()) }
        factory { AlsazoRepositoryHolder2(get()) }
        factory { AlsazoRepositoryProvider(get()) }
        factory { ShowFavoriteUseCase2(get()) }
        factory { GetGlobalMenuByAgeUseCase(get(), get()) }
        // Named in full because it is not among the imports. Both constructor arguments are
        // resolved by type like the others.
        factory { com.bravolor.sensical.domain.alsazo.usecases.customdata.AddVideoBlockUseCase(get(), get()) }
    }
}
