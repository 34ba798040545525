/*
 * A popUpTo setting that also removes the target destination from the back stack.
 */
package com.bravolor.mobile.layout.player

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
