package com.bravolor.mobile

import android.content.SharedPreferences
import app.domain.catalog.ShowsEntity
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.mobile.layout.content.ContentDetailsViewModel
import com.bravolor.mobile.layout.content.about.ContentAboutViewModel
import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsViewModel
import com.bravolor.mobile.layout.explore.ExploreViewModel
import com.bravolor.mobile.layout.grid.viewall.GridViewAllViewModel
import com.bravolor.mobile.layout.home.HomeViewModel
import com.bravolor.mobile.layout.live.LiveViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingAccountFormViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingProfileFormViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingProfileSuccessViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingVerifyAgeViewModel
import com.bravolor.mobile.layout.onboarding.dialogs.AvatarPickDialogViewModel
import com.bravolor.mobile.layout.parentalzone.faq.FaqViewModel
import com.bravolor.mobile.layout.parentalzone.parentalcontrols.TimeLimitsViewModel
import com.bravolor.mobile.layout.parentalzone.profiles.ProfileDetailViewModel
import com.bravolor.mobile.layout.player.PlayerViewModel
import com.bravolor.mobile.layout.rendaria.RendaRiaViewModel
import com.bravolor.mobile.layout.urltextblock.UrlTextViewModel
import com.bravolor.mobile.layout.webpage.WebViewModel
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.sensical.domain.control.usecases.GetCustomDataEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetIdentityEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetOIDCEndpointsUseCase
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testsupport.StubHost

/**
 * The application start: SensicalApplication.onCreate loads every module and each definition resolves, those
 * that take call-site parameters with what their screens pass.
 */
@RunWith(RobolectricTestRunner::class)
class SensicalApplicationTest {

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubHost.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = StubHost.stop(server)
    }

    @After
    fun stopAppKoin() = stopKoin()

    /**
     * What the screens pass (parametersOf) to the definitions that take call-site parameters, keyed by the
     * type each definition builds; ids are the stub server's (page-home, videos 1001.., show 301, Ava 101).
     */
    private fun callSiteParameters(base: String): Map<KClass<*>, ParametersDefinition> = mapOf(
        // Page id and age group (BottomNavObserver's ARG_PAGE_ID, ARG_AGE); Home adds the tablet flag.
        HomeViewModel::class to { parametersOf("page-home", 5, false) },
        LiveViewModel::class to { parametersOf("page-live-tv", 5) },
        WebViewModel::class to { parametersOf("page-webview", 5) },
        // Page limit (R.integer.page_limit), media entity (null from a deep link), content id, podcast, deep link.
        ContentDetailsViewModel::class to { parametersOf(20, null, "301", false, true) },
        ContentAboutViewModel::class to { parametersOf(ShowsEntity(id = "301", title = "Show")) },
        GridViewAllViewModel::class to { parametersOf(GridViewInfo.VideosViewInfo("", 20, "5001"), true) },
        GridContentDetailsViewModel::class to { parametersOf(GridViewInfo.VideosViewInfo("", 20, "301")) },
        ExploreViewModel::class to { parametersOf(20) },
        // Video id, live flag, age group (-1: the current profile's), logged-in flag.
        PlayerViewModel::class to { parametersOf("1001", false, -1, false) },
        ProfileDetailViewModel::class to { parametersOf(101L) },
        TimeLimitsViewModel::class to { parametersOf(101L) },
        FaqViewModel::class to { parametersOf("FAQ", "$base/static/faq.json") },
        UrlTextViewModel::class to { parametersOf("Privacy Policy", "$base/static/privacy.txt") },
        // The onboarding screens' tag; the profile-success screen adds the new profile's id.
        RendaRiaViewModel::class to { parametersOf("onBoarding") },
        OnBoardingAccountFormViewModel::class to { parametersOf("onBoarding") },
        OnBoardingProfileFormViewModel::class to { parametersOf("onBoarding") },
        OnBoardingVerifyAgeViewModel::class to { parametersOf("onBoarding") },
        OnBoardingProfileSuccessViewModel::class to { parametersOf("onBoarding", "1000") },
        // A new profile has no avatar yet: the dialog's initial tag is null.
        AvatarPickDialogViewModel::class to { parametersOf(null) },
        SharedPreferences::class to { parametersOf("PREF_USER_DATA_ENCRYPTED") },
        HlsMediaSource::class to { parametersOf(MediaItem.fromUri("$base/media/hls/clip.m3u8")) },
    )

    /** Every definition SensicalApplication.onCreate registered, but the Cast framework's. */
    @OptIn(KoinInternalApi::class)
    private fun definitions() = GlobalContext.get().instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // The Cast framework needs a real receiver (the first commit's receiver id "YOUR_CAST_APP_ID" is a
        // placeholder), so it is left to the screens' own tests.
        .filterNot { it.primaryType.qualifiedName.orEmpty().startsWith("com.google.android.gms.cast") }

    /** Null when the definition resolves with these parameters, else what went wrong. */
    private fun failureOf(definition: BeanDefinition<*>, parameters: ParametersDefinition?) =
        runCatching { GlobalContext.get().get<Any>(definition.primaryType, definition.qualifier, parameters) }.exceptionOrNull()
            ?.let { "${definition.primaryType.qualifiedName} ${definition.qualifier ?: ""}: ${generateSequence(it) { e -> e.cause }.last()}" }

    @Test
    fun everyDefinitionWithoutCallSiteParametersResolves() {
        val parameters = callSiteParameters(server.baseUrl())
        // A definition that reads parameters but has no entry in callSiteParameters fails here
        // (NoParameterFoundException); an entry whose definition is gone is stale.
        assertEquals(emptyList<String>(), definitions().filter { it.primaryType !in parameters }.mapNotNull { failureOf(it, null) })
        assertEquals(emptySet<KClass<*>>(), parameters.keys - definitions().map { it.primaryType }.toSet())
    }

    @Test
    fun everyDefinitionWithCallSiteParametersResolvesWithWhatItsScreenPasses() {
        // The parental-zone screens open only for a signed-in parent whose kids are loaded: the seed account.
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<AuthenticationManager>().apply {
                fetchEndpoints(koin.get<GetIdentityEndpointsUseCase>()().getOrNull()!!, koin.get<GetCustomDataEndpointsUseCase>()().getOrNull()!!,
                    koin.get<GetOIDCEndpointsUseCase>()().getOrNull()!!)
                assertTrue(login("parent@example.com", "Sensical123").getOrNull() == true)
                getUser().getOrNull()!!
                getKidsProfiles().getOrNull()!!
            }
        }
        val parameters = callSiteParameters(server.baseUrl())
        assertEquals(emptyList<String>(), definitions().filter { it.primaryType in parameters }.mapNotNull { failureOf(it, parameters[it.primaryType]) })
    }
}
