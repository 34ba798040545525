/*
 * Stateless popUpTo option that sets inclusive, so the target destination itself is also popped.
 */
package com.bravolor.mobile.layout.splash

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
