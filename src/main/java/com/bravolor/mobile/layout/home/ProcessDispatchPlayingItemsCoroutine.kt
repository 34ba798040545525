/*
 * Moves the "playing" mark from the entry in vm.currentId to the given id and publishes the row
 * indexes of both entries so only those rows redraw. The old presenters are always cleared, but
 * the new mark, the id swap and the publish are done only if the coroutine scope is still active.
 * The LinkedHashSet drops an index shared by both entries while keeping order, e.g. old rows [1,
 * 3] and new rows [3, 5] give [1, 3, 5].
 */
package com.bravolor.mobile.layout.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ProcessDispatchPlayingItemsCoroutine(
    private val vm: HomeViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val indices = LinkedHashSet<Int>()
        vm.rowPresenters[vm.currentId]?.forEach {
            it.isPlaying = false
        }
        if (scope.isActive) {
            vm.rowIndexesByEntryId[vm.currentId]?.let {
                indices.addAll(it)
            }
            vm.rowPresenters[id]?.forEach { presenter ->
                presenter.isPlaying = true
            }
            vm.rowIndexesByEntryId[id]?.let {
                indices.addAll(it)
            }
            vm.currentId = id
            vm.rowIndexesState.setValue(indices.toList())
        }
    }
}
