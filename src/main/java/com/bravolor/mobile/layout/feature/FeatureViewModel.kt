/*
 * Loads the feature entries once when the view model is created and publishes them as card
 * descriptors for the screen to observe. The init block launches a coroutine in viewModelScope
 * that calls the use case. A failure goes to handleError, and a success maps each entry to a
 * FeatureCardPresenter and posts the list to features.
 */
package com.bravolor.mobile.layout.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.feature.FeatureCardPresenter
import com.bravolor.sensical.domain.control.usecases.GetFeatureFlagsUseCase
import com.bravolor.utils.Result
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import analytics3.AnalyticsManager

class FeatureViewModel(private val getFeatureEntryUseCase: GetFeatureFlagsUseCase, analyticsService: AnalyticsManager) : BaseViewModel<FeatureState>(analyticsService = analyticsService) {

    /**
     * Starts as an empty list, so observers see no cards until the load succeeds, and it stays
     * empty on failure or when entries is null.
     */
    val features = MutableLiveData<List<ViewDescriptor<*>>>(emptyList())

    /** The carousel's navigation states (UnavailableState ends it), as the screen observes them. */
    val featureEntryUseCase get() = stateEvent

    /** Tracks the carousel page being shown. */
    fun handleEvent(screen: analytics3.ScreenName) = trackScreen(screen)

    init {

        viewModelScope.launch {
            when (val entries = getFeatureEntryUseCase()) {
                is Result.Failure -> handleError(entries.error, false)
                is Result.Success -> {
                    val featuredEntries = entries.value.entries
                    featuredEntries?.let { featureEntries ->
                        features.postValue(featureEntries.map { entry -> FeatureCardPresenter(entry.imageUri, entry.displayText, entry.subtitle) })
                    }

                }
            }
        }
    }
}
