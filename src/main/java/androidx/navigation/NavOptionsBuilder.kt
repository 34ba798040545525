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
        // saveState is reset first, so it ends equal to the block's inclusive flag.
        saveState = false
        PopUpToBuilder().apply(popUpToBuilder).also {
            saveState = it.inclusive
        }
    }
}
