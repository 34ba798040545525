/*
 * Pop-up options that also remove the target destination itself from the back stack.
 */
package com.bravolor.mobile.layout.onboarding

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
