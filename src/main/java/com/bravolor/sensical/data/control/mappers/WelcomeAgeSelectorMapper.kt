/*
 * Builds a WelcomeAgeSelector from the network model, passing its tiles and the two button texts
 * across.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.WelcomeAgeSelector
import com.bravolor.sensical.data.control.models.NetworkWelcomeAgeSelector

object WelcomeAgeSelectorMapper : (NetworkWelcomeAgeSelector) -> WelcomeAgeSelector {
    override fun invoke(welcomeAgeSelector: NetworkWelcomeAgeSelector): WelcomeAgeSelector {

        // The arguments are positional, so the order must match the WelcomeAgeSelector
        // constructor.
        return WelcomeAgeSelector(
            welcomeAgeSelector.tiles,
            welcomeAgeSelector.parentSignInButtonText,
            welcomeAgeSelector.signUpButtonText
        )
    }
}
