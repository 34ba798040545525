package com.bravolor.mobile.layout.player

import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase
import com.bravolor.utils.Result
import kotlinx.coroutines.launch

/**
 * Fetches the menu pages and, for every entry whose action type alias is 9, posts its page ID and
 * starts the live stream initialisation for it. If no such entry is found, or if the fetch fails,
 * an empty page ID is posted.
 */
internal class FetchLivePageIdCoroutine(private val viewModel: PlayerViewModel) {

    private val dispatcherScope by lazy { viewModel.viewModelScope }

    suspend fun run() {
        when (val globalMenuResult = viewModel.globalMenuByAgeUseCase(
            GetGlobalMenuByAgeUseCase.Params(age = viewModel.pageIndex)
        )) {
            is Result.Failure -> {
                // Any failure, whatever its error, is treated like finding no live entry: an empty
                // page ID is posted.
                when (val error = globalMenuResult.error) {
                    else -> {
                        viewModel.livePageId.value = ""
                    }

                }
            }

            is Result.Success -> {
                val pagedEntries = globalMenuResult.value
                var live = false
                // Every entry with alias 9 posts its ID and starts its own init, so with several
                // matches the last one posted is the final value.
                pagedEntries.entries.forEach { entry ->
                    val actionType = entry.action?.metadata?.typeAlias ?: 0
                    when (actionType) {
                        9 -> {
                            val pageId = entry.page
                            viewModel.livePageId.value = pageId
                            // Launched in viewModelScope so run() returns without waiting for the
                            // stream to initialise.
                            dispatcherScope.launch {
                                InitLiveStreamCoroutine(viewModel, pageId).run(this)
                            }
                            live = true
                        }

                        else -> {
                            // Ignore other action types
                        }
                    }
                }
                // Empty ID marks that no live page exists.
                if (!live) {
                    viewModel.livePageId.value = ""
                }
            }
        }
    }
}
