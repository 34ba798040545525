/*
 * Builder action for popUpTo that also pops the target destination itself.
 */
package com.bravolor.mobile.layout.login

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAction: (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) = builder.run {
        inclusive = true
        this
    }.let {  }
}
