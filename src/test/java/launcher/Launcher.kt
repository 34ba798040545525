package launcher

import android.content.Intent
import android.net.Uri
import com.bravolor.mobile.layout.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testsupport.Screen
import testsupport.StubHost

/**
 * The host's launcher: starts the stub server, launches the app under Robolectric and prints the
 * screen (destination and visible texts) at launch, after the start and after each step. Steps,
 * `;`-separated in -Dsteps: a shown text (or id name) to tap as a finger does, or `id=text` to type into the view with that id;
 * -Dlink starts the app with that link, as a device opens one.
 * Not a test (surefire runs it only when named): see README.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun run() {
        val server = StubHost.start()
        try {
            val link = System.getProperty("link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            val screen = Screen(StubHost.launch(MainActivity::class.java, link))
            print("launch", screen)
            settle(screen, server)
            print("start", screen)
            for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                val typed = step.split('=', limit = 2)
                if (typed.size == 2) screen.type(typed[0], typed[1]) else screen.tap(step)
                settle(screen, server)
                print(step, screen)
            }
        } finally {
            stopKoin()
            StubHost.stop(server)
        }
    }

    /**
     * Lets the app run until what it shows, and what it has asked of the stub server (media streaming aside),
     * has not changed for 2.5 s of its clock (longer than a ticking countdown leaves one text; at most 20 s).
     */
    private fun settle(screen: Screen, server: StubServer) {
        val look = { Triple(screen.texts(), screen.destination(), server.requests().count { " /media/" !in it }) }
        var seen = look(); var same = 0; var rounds = 0
        StubHost.waitFor {
            val now = look()
            same = if (now == seen) same + 1 else 0; seen = now
            true.takeIf { same >= 50 || ++rounds >= 250 }
        }
    }

    private fun print(step: String, screen: Screen) {
        println("== $step → ${screen.destination()}")
        screen.texts().forEach { println("   $it") }
    }
}
