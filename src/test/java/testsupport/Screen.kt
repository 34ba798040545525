package testsupport

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bravolor.mobile.layout.main.MainActivity
import org.robolectric.util.ReflectionHelpers
import tv.sensical.android.R

/** What a user sees and does on the running app: every shown window (the activity's and dialogs'), taps and typing. */
class Screen(val activity: MainActivity) {

    val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.fcvBlocksContainer) as NavHostFragment).navController

    /** The top-level destination's id name, e.g. welcomeGuestFragment. */
    fun destination(): String? = navController.currentDestination?.displayName?.substringAfter('/')

    fun roots(): List<View> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

    fun shownViews(): List<View> = roots().flatMap { shown(it) }

    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    fun texts(): List<String> = shownViews().filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    /** Every fragment the activity holds, nested ones included. */
    fun fragments(): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /**
     * Taps the shown view with this text, content description or id name (a field layout's text field) as
     * a finger does: in the topmost window that shows it, the view or its nearest clickable parent takes
     * the tap; a disabled one takes it and does nothing, so the tap is refused, as is one on a view that
     * has no size or lies wholly outside its window (a scrolling parent first scrolls it into view).
     */
    fun tap(text: String) {
        // An id name, as the layouts write them (getIdentifier reads a number as an id itself).
        val id = if (text.matches(Regex("[a-z]\\w*"))) activity.resources.getIdentifier(text, "id", activity.packageName) else 0
        val found = StubHost.waitFor { roots().asReversed().map { root -> shown(root).filter { it is TextView && it.text.toString() == text || it.contentDescription?.toString() == text || id != 0 && it.id == id } }.firstOrNull { it.isNotEmpty() } }
            .map { if (it is TextView) it else fields(it).firstOrNull() ?: it }
        val view = found.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: found.first().also {
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            StubHost.waitFor<Boolean> { true }
        }
        if (!view.getGlobalVisibleRect(Rect())) throw AssertionError("\"$text\" lies outside its window or has no size (${name(view)})")
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }
            ?: throw AssertionError("nothing handles a tap on \"$text\" (${name(view)})")
        if (!target.isEnabled) throw AssertionError("\"$text\" is disabled (${name(target)})")
        target.performClick()
    }

    /** The view's id name, else its class. */
    private fun name(view: View) = view.id.takeIf { it != View.NO_ID }?.let { runCatching { activity.resources.getResourceEntryName(it) }.getOrNull() } ?: view.javaClass.simpleName

    /** Types into the view with this id name, or into the first text field inside it (a field layout). */
    fun type(idName: String, text: String) {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val view = StubHost.waitFor { roots().firstNotNullOfOrNull { it.findViewById<View>(id) } }
        (view as? TextView ?: fields(view).first()).text = text
    }

    private fun fields(view: View): List<EditText> = if (view is EditText) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } } ?: emptyList()

    /** Scrolls the home rows until one titled [title] is shown. */
    fun scrollHomeTo(title: String) {
        val rows = StubHost.waitFor { shownViews().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.id == R.id.rvRows } }
        StubHost.waitFor {
            texts().firstOrNull { it == title } ?: null.also { rows.scrollBy(0, 300) }
        }
    }

    /** Waits until this text is shown. */
    fun waitForText(text: String) = StubHost.waitFor { texts().firstOrNull { it.contains(text) } }

    fun waitForDestination(idName: String) = StubHost.waitFor { destination().takeIf { it == idName } }
}
