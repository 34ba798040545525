/*
 * Base class for tests that run the app's Koin graph against a stub backend. One server starts
 * before a subclass's first test and stops after its last, so all of that class's tests share it.
 * Koin starts before each test, using the Robolectric Application as its Android context, and
 * stops after each test. Subclasses resolve dependencies with koin() and run suspend calls with
 * await.
 */
package testsupport

import android.app.Application
import account.sensicalAccountMgmtModule
import app.auth.di.AuthModules
import app.brightcove.di.BrightcoveModules
import app.di.factories.UseCaseModule
import app.di2.AppModules as SharedModules
import di.modules.KoinModules
import repository.onboardingModule
import app.di3.ControlModules
import app.di6.MediaModules
import com.bravolor.sensical.data.alsazo.AlsazoModules
import com.bravolor.sensical.data.alsazo.token.tokenModule
import com.bravolor.sensical.data.benefits.BenefitsModules
import feature.FeatureModules
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import app.di.AppModules.epgMapperModule
import app.di.AppModules.xmlNetworkModule
import app.di.AppModules.xmlRepositoryModule
import app.di4.appModule as sensicalDeviceMgmtModule

/**
 * Runs each test against a fresh stub backend (stubs/server) on a free loopback port, with the
 * Koin modules that SensicalApplication lists (all but the view-model, core and player modules)
 * pointed at it through the sensical.backend.url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class StubBackedTest {

    /**
     * The server sits in the companion so it is static and outlives individual test instances.
     */
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // StubHost.start sets sensical.backend.url before any test's Koin starts, so modules
            // that read it are built against this server.
            server = StubHost.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = StubHost.stop(server)
    }

    @Before
    fun startAppKoin() {
        // Koin is started only when no global context exists, because starting it a second time
        // throws. The stopKoin in the after-test method makes each test build a fresh graph.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                UseCaseModule.usecaseModule, KoinModules.appModule, AuthModules.module, SharedModules.appModule,
                sensicalAccountMgmtModule, onboardingModule,
                ControlModules.retrofitModule, ControlModules.mappersModule, ControlModules.repositoryModule,
                MediaModules.apiModule, MediaModules.mediaMappersModule,
                sensicalDeviceMgmtModule,
                AlsazoModules.networkModule, tokenModule, AlsazoModules.mapperModule, AlsazoModules.repositoryModule,
                BrightcoveModules.brightcoveApiModule, BrightcoveModules.mappersModule, BrightcoveModules.repositoryModule,
                xmlNetworkModule, epgMapperModule, xmlRepositoryModule,
                BenefitsModules.repositoryModule, BenefitsModules.mapperModule, FeatureModules.featureModule,
            )
            // Definitions marked to be created at start are built now, so a wiring failure shows
            // up during setup rather than mid-test.
            createEagerInstances()
        }
    }

    @After
    fun stopAppKoin() = stopKoin()

    /**
     * Resolves by the reified type from the global context, so it works only while Koin is
     * running.
     */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Runs the suspend block on the test thread and blocks until it returns or throws.
     */
    fun <T> await(block: suspend () -> T): T = runBlocking { block() }
}
