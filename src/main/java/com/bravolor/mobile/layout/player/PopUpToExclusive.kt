/*
 * A popUpTo setting that leaves the target destination on the back stack.
 */
package com.bravolor.mobile.layout.player

import androidx.navigation.PopUpToBuilder

object PopUpToExclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = false
    }
}
