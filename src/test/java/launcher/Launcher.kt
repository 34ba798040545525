package launcher

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.bravolor.mobile.layout.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import testsupport.StubHost
import tv.sensical.android.R

/**
 * The host's launcher: starts the stub server, launches the app under Robolectric and prints the
 * screen (destination and visible texts) after the start and after each step. Steps, `;`-separated
 * in -Dsteps: a visible text to tap, or `id=text` to type into the view with that id.
 * Not a test (surefire runs it only when named): see README.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun run() {
        val server = StubHost.start()
        try {
            val activity = StubHost.launch(MainActivity::class.java)
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.fcvBlocksContainer) as NavHostFragment).navController
            print("launch", nav.currentDestination?.displayName)
            settle { nav.currentDestination?.id }
            print("start", nav.currentDestination?.displayName)
            for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                val (id, text) = step.split('=', limit = 2).let { if (it.size == 2) it[0] to it[1] else null to it[0] }
                if (id != null) {
                    val field = activity.resources.getIdentifier(id, "id", activity.packageName)
                    roots().firstNotNullOf { it.findViewById<TextView>(field) }.text = text
                } else {
                    roots().flatMap { shown(it) }.first { it is TextView && it.text.toString() == text || it.contentDescription?.toString() == text }
                        .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable } }.performClick()
                }
                settle { nav.currentDestination?.id }
                print(step, nav.currentDestination?.displayName)
            }
        } finally {
            stopKoin()
            StubHost.stop(server)
        }
    }

    /** Lets the app run until what it shows has not changed for a second of its clock (at most 20 s). */
    private fun settle(destination: () -> Int?) {
        var seen = "" to destination(); var same = 0; var rounds = 0
        StubHost.waitFor {
            val now = roots().flatMap { shown(it) }.joinToString { (it as? TextView)?.text ?: "" } to destination()
            same = if (now == seen) same + 1 else 0; seen = now
            true.takeIf { same >= 20 || ++rounds >= 400 }
        }
    }

    private fun roots(): List<View> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    private fun print(step: String, destination: String?) {
        println("== $step → ${destination?.substringAfter('/')}")
        roots().flatMap { shown(it) }.filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }
            .forEach { println("   $it") }
    }
}
