/*
 * Loads a page entry for pageId as soon as the view model is built, then fetches the entries for
 * that entry's allowed web domains. It publishes their domain strings and one
 * screen-size-dependent URL through LiveData. The work runs once, in a Default-dispatcher
 * coroutine tied to viewModelScope, so observers receive the values later through postValue. A
 * failure from either lookup goes to handleError, and nothing further is posted after it.
 */
package com.bravolor.mobile.layout.webpage

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.control.usecases.GetEntriesUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryUseCase2 as GetEntryUseCase
import com.bravolor.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel2

class WebViewModel(
    val getEntryUseCase: GetEntryUseCase, private val getEntriesUseCase: GetEntriesUseCase,
    analyticsService: AnalyticsManager, val pageId: String,
    val screenSize: Int,
) : BaseViewModel2(analyticsService) {

    val subtitle = MutableLiveData<String>()

    val entryLabels = MutableLiveData<List<String>>()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            loadEntries()
        }
    }

    private suspend fun loadEntries() {
        val entryResult = getEntryUseCase(pageId)
        if (entryResult is Result.Failure) {
            handleError(entryResult.error, false)
        }
        // Any result that is not Success, including a Failure already reported above, stops here,
        // so the domain lookup only runs for a loaded entry.
        if (entryResult !is Result.Success) return
        val entry = entryResult.value

        val entriesResult = getEntriesUseCase(GetEntriesUseCase.Params(entry.allowedWebDomains))
        if (entriesResult is Result.Failure) {
            handleError(entriesResult.error, false)
        }
        if (entriesResult is Result.Success) {
            // postValue is needed because this runs on a background coroutine, off the main
            // thread, where setValue would throw.
            entryLabels.postValue(ArrayList(entriesResult.value.entries.map { entry -> entry.domain }))

            // Subtitle depends on the screen size class
            when {
                // Ranges are inclusive and are checked in order: screenSize 6 posts url5up, while
                // values outside 2..10, such as 1 or 11, leave subtitle unset.
                screenSize in 2..4 -> {
                    subtitle.postValue(entry.url2up)
                }
                screenSize in 5..7 -> {
                    subtitle.postValue(entry.url5up)
                }
                screenSize in 8..10 -> {
                    subtitle.postValue(entry.url8up)
                }
            }
        }
    }
}
