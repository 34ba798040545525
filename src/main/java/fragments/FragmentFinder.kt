package fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Finds the fragment a view belongs to (androidx FragmentManager.findFragment); throws if there is none. */
object FragmentFinder {
    fun <F : Fragment> findFragmentForView(view: View): F = FragmentManager.findFragment(view)

    fun findFragment(view: View): Fragment = FragmentManager.findFragment(view)
}
