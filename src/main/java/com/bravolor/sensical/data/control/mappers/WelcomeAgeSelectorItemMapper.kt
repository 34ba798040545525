/*
 * Converts a remote-config welcome age-selector item into its app model, copying the title,
 * subtitle, image URL, age group, button text and selected flag.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.WelcomeAgeSelectorItemModel
import app.remoteconfig.WelcomeAgeSelectorItem

object WelcomeAgeSelectorItemMapper : (WelcomeAgeSelectorItem) -> WelcomeAgeSelectorItemModel {
    override fun invoke(welcomeAgeSelectorItem: WelcomeAgeSelectorItem): WelcomeAgeSelectorItemModel {

        // The arguments are positional, so the order must match the WelcomeAgeSelectorItemModel
        // constructor; otherwise, fields of the same type would silently swap.
        return WelcomeAgeSelectorItemModel(
            welcomeAgeSelectorItem.title,
            welcomeAgeSelectorItem.subtitle,
            welcomeAgeSelectorItem.imageUrl,
            welcomeAgeSelectorItem.ageGroup,
            welcomeAgeSelectorItem.buttonText,
            welcomeAgeSelectorItem.isSelected
        )
    }
}
