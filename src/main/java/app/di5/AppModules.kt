/*
 * Registers the app's dependency definitions with Koin in two modules that are built when
 * AppModules is first used. Each entry wraps a type and the object that constructs it in a
 * BeanDefinition scoped to the root qualifier. It then builds a lookup key from that type, a null
 * qualifier and the same scope, and passes both to a save helper. Singletons go through
 * DefinitionRegistrar.saveSingle, whose returned factory may join the module's eager set;
 * factories go through DefinitionHelper.saveFactory. coreModule holds six singletons and two
 * factories for shared services, viewModelModule holds forty-five factories for screen view
 * models, and allModules lists both for loading into the container.
 */
package app.di5

import app.di2.AdvertisingProvider
import com.google.android.gms.cast.framework.SessionManager as CastSessionManager
import com.bravolor.mobile.cast.CastOptionsProvider
import com.bravolor.mobile.layout.addprofile.AddProfileViewModel
import com.bravolor.mobile.layout.content.ContentDetailsViewModel
import com.bravolor.mobile.layout.content.ContentSeasonViewModel
import com.bravolor.mobile.layout.content.about.ContentAboutViewModel
import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsViewModel
import com.bravolor.mobile.layout.explore.ExploreViewModel
import com.bravolor.mobile.layout.feature.FeatureViewModel
import com.bravolor.mobile.layout.forgotpass.SensicalForgotPassViewModel
import com.bravolor.mobile.layout.forgotpin.ForgotPinViewModel
import com.bravolor.mobile.layout.grid.viewall.GridViewAllViewModel
import com.bravolor.mobile.layout.home.HomeViewModel
import com.bravolor.mobile.layout.live.LiveViewModel
import com.bravolor.mobile.layout.login.LoginViewModel
import com.bravolor.mobile.layout.main.MainEvent
import com.bravolor.mobile.layout.main.MainViewModel
import com.bravolor.mobile.layout.mystuff.MyStuffViewModel
import com.bravolor.mobile.layout.navhost.NavHostViewModel
import com.bravolor.mobile.layout.navhost.SharedViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingAccountFormViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingEmailVerificationViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingProfileFormViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingProfileSuccessViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingVerifyAgeViewModel
import com.bravolor.mobile.layout.onboarding.dialogs.AvatarPickViewModel
import com.bravolor.mobile.layout.parentalzone.ParentalZoneDefaultState
import com.bravolor.mobile.layout.parentalzone.ParentalZoneHomeViewModel
import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoViewModel
import com.bravolor.mobile.layout.parentalzone.accountinfo.EmailPreferencesViewModel
import com.bravolor.mobile.layout.parentalzone.accountinfo.FullNameViewModel
import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsViewModel
import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringViewModel
import com.bravolor.mobile.layout.parentalzone.faq.FaqViewModel
import com.bravolor.mobile.layout.parentalzone.learningreports.LearningReportsViewModel
import com.bravolor.mobile.layout.parentalzone.parentalcontrols.ParentalControlsViewModel
import com.bravolor.mobile.layout.parentalzone.parentalcontrols.TimeLimitsViewModel
import com.bravolor.mobile.layout.parentalzone.profiles.ProfileDetailViewModel
import com.bravolor.mobile.layout.parentalzone.profiles.ProfilesViewModel
import com.bravolor.mobile.layout.parentalzone.updatepass.UpdatePasswordViewModel
import com.bravolor.mobile.layout.player.PlayerViewModel
import com.bravolor.mobile.layout.splash.SplashScreenViewModel
import com.bravolor.mobile.layout.urltextblock.UrlTextViewModel
import com.bravolor.mobile.layout.webpage.WebViewModel
import com.bravolor.mobile.layout.welcome.WelcomeViewModel
import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel
import com.bravolor.mobile.layout.rendaria.RendaRiaViewModel
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as DefinitionKind
import di.modules.DefinitionHelper
import di.modules.DefinitionRegistrar
import di.modules.createdAtStart
import org.koin.core.module.Module
import org.koin.dsl.module
import app.media.MediaListViewModel
import u4.PlaybackAnalyticsListener
import app.koin.registry.ScopeRegistry

/**
 * The modules are vals of an object, so each module block runs once, when the object is first
 * initialized, and every later read returns that same Module instance.
 */
object AppModules {
    // Singletons are added to the eager set when the module is created at start; factories never are.
    val coreModule: Module =
        module {
            // Read once when this block runs and reused for every BeanDefinition and every key
            // below, so the scope in a definition and the scope in its key are always the same
            // value.
            val rootQualifier = ScopeRegistry.rootScopeQualifier

            // This is a singleton built by GlideRequestManagerDefinition. The third argument is null, so the
            // definition has no qualifier, and the key below also passes null so the two agree.
            BeanDefinition(
                rootQualifier,
                com.bumptech.glide.RequestManager::class,
                null,
                GlideRequestManagerDefinition,
                DefinitionKind.Singleton,
            ).let {
                // The returned factory is kept only so the check below can add it to the eager
                // set. The trailing false is the same in every registration in both modules.
                val instanceFactory = DefinitionRegistrar.saveSingle(
                    it,
                    this,
                    ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier),
                    false,
                )
                // createdAtStart is one imported flag shared by every singleton here. Either all
                // six core singletons join eagerInstances and are built when the container starts,
                // or none do and each is built on its first lookup.
                if (createdAtStart) {
                    eagerInstances.add(instanceFactory)
                }
            }

            // A factory entry: each resolution of CardPresenterFactory calls UiDefinition again
            // and returns what it builds rather than a cached instance.
            BeanDefinition(
                rootQualifier,
                CardPresenterFactory::class,
                null,
                UiDefinition,
                DefinitionKind.Factory,
            ).let {
                // Any result of saveFactory is discarded because factories never join the eager
                // set. The key is built the same way as for singletons, from the primary type, a
                // null qualifier and the root scope.
                DefinitionHelper.saveFactory(
                    it,
                    this,
                    ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier),
                    false,
                )
            }

            // SessionManager from the Cast framework is imported under the alias
            // CastSessionManager. An alias does not change the class, so code that asks for
            // SessionManager by its real name resolves this same singleton.
            BeanDefinition(
                rootQualifier,
                CastSessionManager::class,
                null,
                CastSessionDefinition,
                DefinitionKind.Singleton,
            ).let {
                val instanceFactory = DefinitionRegistrar.saveSingle(
                    it,
                    this,
                    ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier),
                    false,
                )
                if (createdAtStart) {
                    eagerInstances.add(instanceFactory)
                }
            }

            // Also a singleton, so every resolver of CastOptionsProvider shares the one instance
            // CastOptionsDefinition builds, whether it is created eagerly or on first lookup per
            // the flag below.
            BeanDefinition(
                rootQualifier,
                CastOptionsProvider::class,
                null,
                CastOptionsDefinition,
                DefinitionKind.Singleton,
            ).let {
                val instanceFactory = DefinitionRegistrar.saveSingle(
                    it,
                    this,
                    ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier),
                    false,
                )
                if (createdAtStart) {
                    eagerInstances.add(instanceFactory)
                }
            }

            // MainEvent is registered as a singleton, so every resolver in the container shares
            // the one object MainFragmentDefinition builds; any state held in it is seen by all of
            // them.
            BeanDefinition(
                rootQualifier,
                MainEvent::class,
                null,
                MainFragmentDefinition,
                DefinitionKind.Singleton,
            ).let {
                val instanceFactory = DefinitionRegistrar.saveSingle(
                    it,
                    this,
                    ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier),
                    false,
                )
                if (createdAtStart) {
                    eagerInstances.add(instanceFactory)
                }
            }

            // PlaybackAnalyticsListener is a factory, so each lookup receives its own listener
            // built by ProviderDefinition rather than a shared one, and it never enters the eager
            // set.
            BeanDefinition(
                rootQualifier,
                PlaybackAnalyticsListener::class,
                null,
                ProviderDefinition,
                DefinitionKind.Factory,
            ).let {
                DefinitionHelper.saveFactory(
                    it,
                    this,
                    ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier),
                    false,
                )
            }

            // AdvertisingProvider resolves to whatever NoOpInitializerDefinition builds. It is
            // held as one shared singleton, eager or lazy according to the same createdAtStart
            // flag as the rest.
            BeanDefinition(
                rootQualifier,
                AdvertisingProvider::class,
                null,
                NoOpInitializerDefinition,
                DefinitionKind.Singleton,
            ).let {
                val instanceFactory = DefinitionRegistrar.saveSingle(
                    it,
                    this,
                    ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier),
                    false,
                )
                if (createdAtStart) {
                    eagerInstances.add(instanceFactory)
                }
            }

            // Unlike the other seven core entries, AdsRequestHelper is used without an import, so
            // the name resolves from this package.
            BeanDefinition(
                rootQualifier,
                AdsRequestHelper::class,
                null,
                AdsRequesterDefinition,
                DefinitionKind.Singleton,
            ).let {
                val instanceFactory = DefinitionRegistrar.saveSingle(
                    it,
                    this,
                    ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier),
                    false,
                )
                if (createdAtStart) {
                    eagerInstances.add(instanceFactory)
                }
            }
        }

    /**
     * Screen view models, all registered as Kind.Factory: each resolution calls its definition
     * again, so no view model instance is shared through the container, and none of these entries
     * touches the eager set.
     */
    val viewModelModule: Module =
        module {
            // Read separately from the one in coreModule; each holds whatever
            // ScopeRegistry.rootScopeQualifier returns at the moment its own block runs.
            val rootQualifier = ScopeRegistry.rootScopeQualifier

            // Every entry in this block follows one pattern. The primary type is the view model
            // class, the builder is the named object, and the key is derived from it.primaryType.
            // Changing the class in a BeanDefinition therefore moves its key with it.
            BeanDefinition(rootQualifier, MainViewModel::class, null, MainViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, WelcomeViewModel::class, null, WelcomeViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, WelcomeGuestViewModel::class, null, GuestWelcomeViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, FeatureViewModel::class, null, FeatureViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, RendaRiaViewModel::class, null, RendaRiaViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            // The onboarding entries from here to OnBoardingEmailVerificationViewModel pair each
            // view model type with its own builder; their keys differ because their primary types
            // differ.
            BeanDefinition(rootQualifier, OnBoardingProfileFormViewModel::class, null, OnboardingViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, OnBoardingProfileSuccessViewModel::class, null, OnboardingArgsViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, AvatarPickViewModel::class, null, OnboardingDialogViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, OnBoardingVerifyAgeViewModel::class, null, OnboardingViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, OnBoardingAccountFormViewModel::class, null, OnboardingViewModelDefinition2, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, OnBoardingEmailVerificationViewModel::class, null, OnboardingAuthViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            // SplashScreenViewModel is a factory like the rest, so returning to the splash screen
            // resolves a new instance from SplashViewModelDefinition rather than reusing an
            // earlier one.
            BeanDefinition(rootQualifier, SplashScreenViewModel::class, null, SplashViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, PlayerViewModel::class, null, PlayerViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, LoginViewModel::class, null, LoginViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, SensicalForgotPassViewModel::class, null, ForgotPassViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ForgotPinViewModel::class, null, ForgotPinViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, AddProfileViewModel::class, null, AddProfileViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ContentDetailsViewModel::class, null, MediaContentViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, GridViewAllViewModel::class, null, GridViewAllViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ContentAboutViewModel::class, null, AboutContentViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, GridContentDetailsViewModel::class, null, GridContentDetailsViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, HomeViewModel::class, null, HomeViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, NavHostViewModel::class, null, NavHostViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            // SharedViewModel is still a factory here, so two resolutions through the container
            // produce two instances; the container itself does not keep one to share.
            BeanDefinition(rootQualifier, SharedViewModel::class, null, NavHostViewModelFactory2, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ParentalZoneHomeViewModel::class, null, ParentalZoneViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, AccountInfoViewModel::class, null, AccountInfoViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, FullNameViewModel::class, null, AccountInfoPresenterDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, EmailPreferencesViewModel::class, null, AccountSettingsViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ProfilesViewModel::class, null, ProfilesViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ProfileDetailViewModel::class, null, ProfileViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            // ParentalZoneDefaultState is registered among the view models with the same factory
            // kind, so each lookup builds a fresh state object.
            BeanDefinition(rootQualifier, ParentalZoneDefaultState::class, null, ParentalZoneViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            // MediaListViewModel comes from the app.media package rather than the layout packages,
            // but it is keyed and built the same way as its neighbours.
            BeanDefinition(rootQualifier, MediaListViewModel::class, null, SessionViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ExploreViewModel::class, null, ExploreViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            // Its definition reads a String at parameter position 0 and an Int at position 1. This
            // view model must be requested with both, in that order, for example
            // parametersOf(daypartType, 7).
            BeanDefinition(rootQualifier, LiveViewModel::class, null, LiveViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ContentSeasonViewModel::class, null, ContentViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, UrlTextViewModel::class, null, UrlTextBlockViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, FaqViewModel::class, null, ParentalFaqViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, UpdatePasswordViewModel::class, null, UpdatePassViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, LearningReportsViewModel::class, null, LearningReportsViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ParentalControlsViewModel::class, null, ParentalControlsViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ContentFilteringViewModel::class, null, ContentFilteringViewModelDefinition, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, ContentFilteringDetailsViewModel::class, null, ContentFilteringViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            // TimeLimitsViewModel is built by ParentalControlsViewModelFactory, while
            // ParentalControlsViewModel uses ParentalControlsViewModelDefinition above; these are
            // two separate keys with different builders.
            BeanDefinition(rootQualifier, TimeLimitsViewModel::class, null, ParentalControlsViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            BeanDefinition(rootQualifier, MyStuffViewModel::class, null, MyStuffViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
            // The last of forty-five factory entries. A new view model needs its own entry with a
            // distinct primary type, because a key is made only from the type, the null qualifier
            // and the root scope.
            BeanDefinition(rootQualifier, WebViewModel::class, null, WebPageViewModelFactory, DefinitionKind.Factory).let {
                DefinitionHelper.saveFactory(it, this, ExtensionsHelper.definitionKey(it.primaryType, null, rootQualifier), false)
            }
        }

    /**
     * Declared after both modules because Kotlin runs object initializers top to bottom; placed
     * above them, this list would capture null entries. No type appears in both modules, so
     * listing core before view models decides no key clash.
     */
    val allModules: List<Module> =
        listOf(
            coreModule,
            viewModelModule,
        )
}
