package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.server.StubServer

/** What a device gives the app and the stub server it talks to, set up once for every stub-backed test. */
object StubHost {

    /** Starts a stub server on a free loopback port and points the app at it (sensical.backend.url). */
    fun start(): StubServer {
        FakeAndroidKeyStore.install()
        // Android sets the user agent property that UserAgentInterceptor reads; Robolectric does not.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
        return StubServer.start(0).also { System.setProperty("sensical.backend.url", it.baseUrl()) }
    }

    fun stop(server: StubServer) {
        server.stop()
        System.clearProperty("sensical.backend.url")
    }

    /** The seed parent signed in on an earlier start (its session saved), with the child [deleteChild] deleted if given. */
    fun savedSession(deleteChild: Long?) {
        val koin = org.koin.core.context.GlobalContext.get()
        val manager = koin.get<com.bravolor.alsazo.authentication.AuthenticationManager>()
        kotlinx.coroutines.runBlocking {
            manager.fetchEndpoints(koin.get<com.bravolor.sensical.domain.control.usecases.GetIdentityEndpointsUseCase>()().getOrNull()!!,
                koin.get<com.bravolor.sensical.domain.control.usecases.GetCustomDataEndpointsUseCase>()().getOrNull()!!,
                koin.get<com.bravolor.sensical.domain.control.usecases.GetOIDCEndpointsUseCase>()().getOrNull()!!)
            manager.login("parent@example.com", "Sensical123")
            manager.getUser()
            manager.getKidsProfiles()
            if (deleteChild != null) manager.deleteKidProfile(deleteChild)
        }
    }

    /** The sponsor's welcome modal seen for every age group, as after earlier starts. */
    fun welcomeModalSeen() {
        val seen = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("PREF_WELCOME_MODAL", android.content.Context.MODE_PRIVATE).edit()
        (0..10).forEach { seen.putBoolean("welcome-modal:$it", true) }
        seen.commit()
    }

    /** A guest's main screen: the app started with the welcome modal seen, and the [ages] tile started watching. */
    fun guestMain(ages: String = "Ages 5-7"): Screen {
        welcomeModalSeen()
        val screen = Screen(launch(com.bravolor.mobile.layout.main.MainActivity::class.java))
        val welcome = waitFor { screen.fragments().filterIsInstance<com.bravolor.mobile.layout.welcome.guest.WelcomeGuestFragment>().firstOrNull() }
        // The tiles show before the age groups' configs have loaded (all three together); the tap comes once they have.
        waitFor { welcome.viewModel.ageRangeState.value?.configurations5Up?.ageGroupValue?.takeIf { it == 5 } }
        screen.tap(ages)
        screen.tap("Start watching")
        screen.waitForDestination("mainFragment")
        return screen
    }

    /** Starts [activity] as a device shows it: resumed, with its window visible. */
    fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T {
        // Drawing canvases pooled by an earlier test point at native objects Robolectric has since dropped.
        val canvases = ReflectionHelpers.getStaticField<Any>(Class.forName("android.graphics.RecordingCanvas"), "sPool")
        while (ReflectionHelpers.callInstanceMethod<Any?>(canvases, "acquire") != null) Unit
        return Robolectric.buildActivity(activity, intent).setup().get().also {
            // Robolectric adds the window but leaves it hidden, so views that run only while shown
            // (the splash animation) never start; a device's window manager shows it.
            ReflectionHelpers.callInstanceMethod<Any>(it.window.decorView.viewRootImpl, "dispatchAppVisibility",
                ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        }
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time, until [found] gives a value (at most 30 s of
     * real time: the app's calls to the stub run on real threads).
     */
    fun <T : Any> waitFor(found: () -> T?): T {
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("the app did not get there")
    }
}
