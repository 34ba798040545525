/*
 * Declares Koin dependency-injection bindings for the app's domain use cases and a few supporting
 * types, so that callers can obtain them by type through get() or inject(). Every binding here is
 * registered with factory lifetime. Koin therefore builds a fresh instance on each request and
 * fills its constructor arguments from whatever definitions the surrounding Koin application has
 * loaded. UseCaseDefinitions is itself a function from Module to Unit: invoking it runs
 * defineUseCases against the module passed in, and no object is built until a consumer asks for a
 * type.
 */
package app.di.factories

import com.bravolor.sensical.domain.amagi.usecases.CrashMarker
import com.bravolor.sensical.domain.amagi.usecases.GetEpgLivePageUseCase
import com.bravolor.sensical.domain.benefits.GetSensicalBenefitsDataUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetCollectionDataUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetContentVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetPagedRecentVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetPlaylistUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetSearchVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVMapUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVideoUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVideosCountUseCase
import com.bravolor.sensical.domain.brightcove.usecases.SearchPagedVideosUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigCacheUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigHolderUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigLoaderUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigProviderUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigReaderUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryHolder
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigSourceUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigStoreUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigUseCase
import com.bravolor.sensical.domain.control.usecases.DispatchingConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetAppVersioningBlockUseCase
import com.bravolor.sensical.domain.control.usecases.GetChildrensPrivacyPolicyUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetControlConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetControlSettingsUseCase
import com.bravolor.sensical.domain.control.usecases.GetCustomDataEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetEntriesUseCase
import com.bravolor.sensical.domain.control.usecases.GetFaqContentUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetFaqUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetFeatureFlagsUseCase
import com.bravolor.sensical.domain.control.usecases.GetGeoBlockingUseCase
import com.bravolor.sensical.domain.control.usecases.GetIdentityEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetMainMenuUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetOIDCEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageContainersUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPodcastMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPrivacyPolicyUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetRouteUseCase
import com.bravolor.sensical.domain.control.usecases.GetSensicalBenefitsEndpointUseCase
import com.bravolor.sensical.domain.control.usecases.GetTermsUrlUseCase
import com.bravolor.sensical.domain.control.usecases.RouteFailureTracker
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.sensical.domain.media.usecases.GetAvatarsUseCase
import com.bravolor.sensical.domain.media.usecases.GetHeroUseCase
import com.bravolor.sensical.domain.media.usecases.GetMediaPageUseCase
import com.bravolor.sensical.domain.media.usecases.GetPodcastByIdUseCase
import com.bravolor.sensical.domain.media.usecases.GetPreloadFirestoreUseCase
import com.bravolor.sensical.domain.media.usecases.GetShowByIdUseCase
import com.bravolor.sensical.domain.media.usecases.GetTopicByIdUseCase
import com.bravolor.sensical.domain.media.usecases.GetTopicsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AddVideoBlockUseCase
import com.bravolor.sensical.domain.alsazo.usecases.DeleteParentAccountUseCase
import com.bravolor.sensical.domain.alsazo.usecases.RecoverPasswordUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UpdatePasswordUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UpdatePinUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UpdateUserAttributesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UpdateUserNameUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UserDetailsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoAccountUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoAuthUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBillingUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoEntitlementUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoPaymentUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoProfileUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoSalesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoSessionUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoSubscriptionUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoSyncUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddChannelFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastEpisodeFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddVideoFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.BlockShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ChannelUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ClearCustomDataUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ConsentUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CreateBookmarkUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataHolderUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryHolder
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryProvider
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.DeleteBookmarkUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.FavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetBlockedShowsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetCustomDataUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetExistingRecentlyWatchedUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoritePodcastEpisodeUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetItemByReferenceUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetLearningReportsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetRecentlyWatchedListUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetRecentlyWatchedUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetShowFavoritesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetSingleBookmarkUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetTimeLimitUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetVideoDataUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetVideoFavoritesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ReferenceIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemoveChannelFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemovePodcastFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemoveShowFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.SaveVideoUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.SetTimeWatchedUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowFavoriteStatusUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateBirthdateUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateVideoProgressUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryAccessor
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryAdapter
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryBridge
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryCarrier
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryClient
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryContainer
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryFacade
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryWrapper
import navigation.NavigationEntry
import navigation.NavigationRouter
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

/**
 * Implementing (Module) -> Unit lets the object be passed as a plain function value. Kotlin
 * accepts a non-literal value of this type where a Module.() -> Unit is expected, such as the
 * declaration argument of Koin's module builder.
 */
object UseCaseDefinitions : (Module) -> Unit {

    // Registers every use case as a factory definition in the root scope.
    fun defineUseCases(module: Module) {
        // with(module) makes module the receiver, so each factoryOf or factory call below is the
        // Koin Module extension applied to that module. Definitions are only recorded here, and
        // Koin resolves constructor arguments when an instance is requested. The order of these
        // lines therefore has no effect on which dependencies resolve, and a missing dependency
        // surfaces as an error at the first get() of a type that needs it, not during this call.
        with(module) {
            // factoryOf(::X) takes the constructor reference and fills every parameter with get()
            // by its declared type. Adding a constructor parameter then needs no change here, as
            // long as some loaded definition provides that parameter's type.
            factoryOf(::ConfigLoaderUseCase)
            factoryOf(::ConfigSourceUseCase)
            factoryOf(::ConfigRepositoryUseCase)
            factoryOf(::GetTermsUrlUseCase)
            factoryOf(::GetSensicalBenefitsEndpointUseCase)
            factoryOf(::GetAppVersioningBlockUseCase)
            factoryOf(::GetEntriesUseCase)
            factoryOf(::GetPlaybackEndpointsUseCase)
            factoryOf(::GetControlConfigUseCase)
            factoryOf(::GetPageUseCase)
            factoryOf(::GetPrivacyPolicyUrlUseCase)
            factoryOf(::GetCustomDataEndpointsUseCase)
            // NavigationRouter, and NavigationEntry further down, come from the navigation package
            // rather than the domain layer, yet they share the factory lifetime. Each injection
            // site receives its own router instance rather than one shared router.
            factoryOf(::NavigationRouter)
            factoryOf(::UpdateUserNameUseCase)
            factoryOf(::GetRouteUseCase)
            factoryOf(::GetPodcastMetadataUseCase)
            factoryOf(::ConfigProviderUseCase)
            factoryOf(::GetChildrensPrivacyPolicyUrlUseCase)
            factoryOf(::DispatchingConfigUseCase)
            factoryOf(::ConfigUseCase)
            factoryOf(::UpdateUserAttributesUseCase)
            factoryOf(::AlsazoPaymentUseCase)
            factoryOf(::GetFeatureFlagsUseCase)
            factoryOf(::NavigationEntry)
            // Holder-style types such as ConfigHolderUseCase are factories like everything else
            // here, so every request yields a new object. Any state they keep in their own fields
            // is not seen by another class that injects the same type.
            factoryOf(::ConfigHolderUseCase)

            // Registrations from here on mix factoryOf with explicit factory lambdas. The form
            // chosen does not change the lifetime: both create a new instance per request and
            // differ only in how the constructor is called.
            factoryOf(::GetVideosCountUseCase)
            // The lambda calls the constructor directly, and each get() is resolved by the type
            // the constructor expects at that position. Unlike factoryOf, this fixes the argument
            // count: if the constructor gains a parameter without a default, this line stops
            // compiling until another get() is added.
            factory { GetVideoUseCase(get()) }
            factoryOf(::GetPlaylistUseCase)
            factoryOf(::GetTopicsUseCase)
            factoryOf(::GetShowByIdUseCase)
            factoryOf(::GetPodcastByIdUseCase)
            factoryOf(::GetPreloadFirestoreUseCase)
            factoryOf(::GetTopicByIdUseCase)
            factoryOf(::GetMediaPageUseCase)
            factoryOf(::GetHeroUseCase)
            factory { GetVMapUseCase(get()) }
            factoryOf(::GetSearchVideosUseCase)
            // Three independent get() calls, each resolved by its own parameter type. If two
            // parameters shared a type, both would come from the same definition, and for a
            // factory each would be a separate fresh instance.
            factory { GetContentVideosUseCase(get(), get(), get()) }
            factoryOf(::SearchPagedVideosUseCase)

            // Passes an existing Definition value instead of a lambda. The bound type is inferred
            // from the return type of amagiUseCaseFactory2, and on each request that value
            // receives the resolving Scope and the ParametersHolder.
            factory(definition = amagiUseCaseFactory2)
            factoryOf(::GetEpgLivePageUseCase)

            factoryOf(::GetPagedRecentVideosUseCase)
            factory { GetCollectionDataUseCase(get()) }
            factoryOf(::GetMetadataUseCase)

            // These account, session and sales bindings use constructor references throughout. Any
            // parameter type they declare must be provided by some loaded module, or resolution
            // fails when the type is first requested.
            factoryOf(::AlsazoEntitlementUseCase)
            factoryOf(::AlsazoSessionUseCase)
            factoryOf(::AlsazoProfileUseCase)
            factoryOf(::AlsazoSalesUseCase)
            factoryOf(::AddVideoBlockUseCase)
            factoryOf(::RecoverPasswordUseCase)
            factoryOf(::AlsazoBackedUseCase)
            factoryOf(::AlsazoSubscriptionUseCase)
            factoryOf(::AlsazoBillingUseCase)
            factoryOf(::AlsazoAccountUseCase)
            factoryOf(::UserDetailsUseCase)
            factoryOf(::AlsazoAuthUseCase)

            factory { GetBlockedShowsUseCase(get()) }
            factoryOf(::ClearCustomDataUseCase)
            // CustomDataRepositoryHolder is a factory as well, so two consumers injecting it hold
            // two distinct holder objects. Whatever each one wraps comes from its own get() calls
            // at construction time.
            factoryOf(::CustomDataRepositoryHolder)

            factoryOf(::GetStringFromUrlUseCase)

            factoryOf(::GetAvatarsUseCase)

            // Koin passes the resolving Scope as this and the caller's ParametersHolder as it into
            // ControlUseCaseFactoryK0, so values given with parametersOf at the get() site reach
            // it. The cast makes the lambda's result type, and so the binding key,
            // RouteFailureTracker; consumers must request RouteFailureTracker, not a concrete
            // class. If the returned object is not a RouteFailureTracker, the cast throws
            // ClassCastException when the type is resolved, not while modules load.
            factory { ControlUseCaseFactoryK0(this, it) as RouteFailureTracker }

            factoryOf(::DeleteParentAccountUseCase)
            factoryOf(::AlsazoSyncUseCase)
            factoryOf(::UpdatePasswordUseCase)

            // These config bindings sit apart from the config group at the top of the block. Koin
            // keys definitions by type, not position, so either group can depend on the other.
            factoryOf(::ConfigRepositoryHolder)
            factoryOf(::ConfigReaderUseCase)
            factoryOf(::GetFaqContentUrlUseCase)
            factoryOf(::GetIdentityEndpointsUseCase)
            factoryOf(::GetFaqUrlUseCase)
            factoryOf(::GetControlSettingsUseCase)

            factoryOf(::GetTimeLimitUseCase)
            // AlsazoRepositoryContainer and the other AlsazoRepository wrappers registered in this
            // block each produce a new object per request, built from their own constructor
            // dependencies at that moment.
            factoryOf(::AlsazoRepositoryContainer)
            factoryOf(::AddVideoFavoriteUseCase)
            factory { GetSingleBookmarkUseCase(get()) }
            factoryOf(::AddPodcastFavoriteUseCase)
            factoryOf(::GetCustomDataUseCase)
            factoryOf(::UpdateBirthdateUseCase)
            factoryOf(::GetLearningReportsUseCase)
            factoryOf(::GetRecentlyWatchedListUseCase)
            factoryOf(::CustomDataRepositoryUseCase)
            factoryOf(::ShowFavoriteUseCase)
            factory { CreateBookmarkUseCase(get()) }
            factoryOf(::RemoveChannelFavoriteUseCase)

            factoryOf(::UpdatePinUseCase)

            // Two get() calls: each of FavoriteShowUseCase's two constructor arguments is resolved
            // by its declared type when this factory runs, not when the module is loaded.
            factory { FavoriteShowUseCase(get(), get()) }
            factory { GetFavoritePodcastEpisodeUseCase(get()) }
            factoryOf(::RemovePodcastFavoriteUseCase)
            factoryOf(::ReferenceIdUseCase)
            factoryOf(::GetVideoDataUseCase)
            factoryOf(::SaveVideoUseCase)
            factoryOf(::GetFavoriteShowUseCase)
            factory { RemoveShowFavoriteUseCase(get()) }
            factoryOf(::GetShowFavoritesUseCase)
            factoryOf(::AlsazoRepositoryBridge)
            factoryOf(::CustomDataRepositoryProvider)
            factory { AddChannelFavoriteUseCase(get(), get()) }
            factoryOf(::SetTimeWatchedUseCase)
            factoryOf(::ConsentUseCase)
            factoryOf(::ShowFavoriteStatusUseCase)
            factoryOf(::AlsazoRepositoryClient)
            factoryOf(::DeleteBookmarkUseCase)
            factoryOf(::ChannelUseCase)
            factory { AddPodcastEpisodeFavoriteUseCase(get(), get()) }
            factoryOf(::AlsazoRepositoryAdapter)
            factoryOf(::AlsazoRepositoryWrapper)
            factoryOf(::CustomDataHolderUseCase)
            factory { UpdateVideoProgressUseCase(get()) }

            factoryOf(::GetPageContainersUseCase)
            // A factory-scoped cache object is rebuilt for every request, so anything it stores in
            // its own fields lasts only as long as the consumer that received that instance.
            factoryOf(::ConfigCacheUseCase)

            factoryOf(::BlockShowUseCase)
            factoryOf(::AlsazoRepositoryHolder)
            factoryOf(::ShowIdUseCase)
            factory { GetVideoFavoritesUseCase(get()) }
            factoryOf(::GetRecentlyWatchedUseCase)
            factoryOf(::GetItemByReferenceUseCase)
            factoryOf(::GetExistingRecentlyWatchedUseCase)
            factoryOf(::AlsazoRepositoryCarrier)
            factoryOf(::AlsazoRepositoryAccessor)
            factoryOf(::AlsazoRepositoryFacade)

            factoryOf(::ConfigStoreUseCase)

            factoryOf(::GetSensicalBenefitsDataUseCase)

            // No binding in this block takes a qualifier, so each type is keyed by its class
            // alone. Each type can therefore have only one effective definition, and requests for
            // it always reach that one.
            factoryOf(::GetOIDCEndpointsUseCase)
            factoryOf(::GetMainMenuUseCase)
            factoryOf(::GetGeoBlockingUseCase)
        }
    }

    /**
     * Function1 entry point: calling UseCaseDefinitions(module) forwards to defineUseCases, so the
     * object and the named method register exactly the same set. Running it twice against one
     * Module declares each type again, and Koin treats that as an override of the earlier
     * definition, or throws where overriding is disabled.
     */
    override fun invoke(module: Module) {
        defineUseCases(module)
    }
}
