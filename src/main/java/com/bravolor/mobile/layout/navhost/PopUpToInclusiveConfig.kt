/*
 * Makes popUpTo also remove the target destination from the back stack.
 */
package com.bravolor.mobile.layout.navhost

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
