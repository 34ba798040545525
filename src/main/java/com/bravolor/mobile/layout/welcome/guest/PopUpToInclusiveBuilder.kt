/*
 * Makes a popUpTo inclusive, so the named destination is popped too.
 */
package com.bravolor.mobile.layout.welcome.guest

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBuilder : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
