/*
 * Advances the Epg item's current programme index, republishes the item through
 * `menuItemsLiveData`, then has the view model schedule the next refresh.
 */
package com.bravolor.mobile.layout.player

import app.epg.Epg

class ItemUpdateTask(
    private val viewModel: PlayerViewModel,
    private val item: Epg
) : Runnable {
    override fun run() = item.run {
        // update model
        currentProgrammeId++
        viewModel.menuItemsLiveData.value = this
        viewModel.scheduleMenuRefresh(this)
    }
}
