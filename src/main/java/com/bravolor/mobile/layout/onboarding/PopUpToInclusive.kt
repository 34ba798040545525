package com.bravolor.mobile.layout.onboarding

import androidx.navigation.PopUpToBuilder

/**
 * Makes the popUpTo destination inclusive.
 * Can be passed to the popUpTo function.
 */
object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    /**
     * Sets the pop up to to inclusive within the nav options builder.
     */
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        // Inclusive pops the popUpTo destination as well, not just what lies above it.
        popUpToBuilder.inclusive = true
    }
}
