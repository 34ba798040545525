/*
 * Makes popUpTo inclusive so the target destination is popped too; NavOptionsLambda uses it.
 */
package com.bravolor.mobile.layout.parentalzone

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit

    {
        override fun invoke(builder: PopUpToBuilder) {
            builder.inclusive = true
        }
    }
