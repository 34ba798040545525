/*
 * A reusable PopUpToBuilder configuration that makes the pop also remove the target destination
 * itself.
 */
package com.bravolor.mobile.layout.tiktok

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
