package com.bravolor.mobile.layout.home

import app.config.PlaylistContent
import kotlin.jvm.internal.Ref

/**
 * Loads a single home entry into its row, advancing [position] for each row that is loaded.
 */
internal suspend fun HomeViewModel.handleEntries(
    container: PlaylistContent,
    position: Ref.IntRef
) {
    // Skip entries that do not apply to the current hero mode
    if (heroEnabled && container.autoPlay) return    // skip auto-play when hero slider is active
    if (!heroEnabled && container.shuffle) return     // skip shuffle when hero slider is inactive

    // Row types are matched by their ordinal
    when (container.settings.tvRowType.ordinal) {
        13 -> {
            // Post-increment passes the current index and advances the shared counter, so the next
            // loaded row gets the following index; skipped entries leave it unchanged.
            loadHeroRow(position.element++, container)
        }
        14 -> {
            loadEntryRow(position.element++, container)
        }
        15 -> {
            // Set before loading starts, so pendingRow already refers to this container during the
            // load.
            pendingRow = container
            loadRecommendedRow(position.element++, container)
        }
        16 -> {
            loadShowsRow(position.element++, container)
        }
        17 -> {
            loadStickersRow(position.element++, container)
        }
        else -> {}
    }
}
