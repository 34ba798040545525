/*
 * Builds the welcome TextBlocksList from the first entry of a NetworkEntries page.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.TextBlocksList
import app.remoteconfig.WelcomeEntry
import com.bravolor.sensical.data.control.models.NetworkEntries

object WelcomeMapper : (NetworkEntries<WelcomeEntry>) -> TextBlocksList {
    override fun invoke(entries: NetworkEntries<WelcomeEntry>): TextBlocksList {
        // With no entries, a default WelcomeEntry() is used, so the result carries its default
        // values. Any entries after the first are ignored.
        val entry = entries.entries.firstOrNull() ?: WelcomeEntry()
        // body is passed positionally after named arguments, which Kotlin accepts only if it is
        // the third constructor parameter.
        return TextBlocksList(
            textBlocksIds = entry.textBlocksIds,
            title = entry.title,
            entry.body
        )
    }
}
