/*
 * Supplies the dialog's "initial_tag" argument, or null when it is absent, as the view model's
 * Koin parameter.
 */
package com.bravolor.mobile.layout.onboarding.dialogs

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class InitialTagProvider(
    private val dialog: AvatarPickDialog,
) : ParametersDefinition {
    override fun invoke() = parametersOf(dialog.arguments?.getString("initial_tag", null))
}
