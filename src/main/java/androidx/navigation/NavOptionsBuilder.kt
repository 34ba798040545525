/*
 * Records pop-up-to options. popUpTo stores the target id, resets saveState, runs the caller's
 * block on a new PopUpToBuilder, then copies that builder's inclusive and saveState flags into the
 * wrapped NavOptions.Builder.
 */
package androidx.navigation

import androidx.annotation.IdRes

class NavOptionsBuilder {
    var singleTop = false

    var saveState = false

    var popUpToId = -1
    val popUpToBuilder = NavOptions.Builder()

    fun popUpTo(
        @IdRes id: Int,
        popUpToBuilder: Function1<PopUpToBuilder, Unit>
    ) {
        popUpToId = id
        // saveState is reset first, then taken from the block's saveState flag.
        saveState = false
        PopUpToBuilder().apply(popUpToBuilder).also {
            saveState = it.saveState
            this.popUpToBuilder.setPopUpTo(id, it.inclusive, it.saveState)
        }
    }
}
