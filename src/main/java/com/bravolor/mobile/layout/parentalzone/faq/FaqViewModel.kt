/*
 * Fetches the FAQ text for the given uri once, in a coroutine started at construction, and
 * publishes it through contentUrl, which FaqFragment observes. A failure goes to handleError and
 * leaves contentUrl unset.
 */
package com.bravolor.mobile.layout.parentalzone.faq

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel2
import com.bravolor.sensical.domain.control.usecases.GetFaqContentUrlUseCase
import com.bravolor.utils.Result
import kotlinx.coroutines.launch

class FaqViewModel(
    getFaqContentUrlUseCase: GetFaqContentUrlUseCase,
    @JvmField
    val pageTitle: String,
    contentUri: String,
    analyticsService: AnalyticsManager
) : BaseViewModel2(analyticsService = analyticsService) {

    val contentUrl: MutableLiveData<String> = MutableLiveData()

    init {
        // viewModelScope cancels this request if the view model is cleared before it finishes.
        viewModelScope.launch {
            val result = getFaqContentUrlUseCase(GetFaqContentUrlUseCase.Params(contentUri))
            if (result is Result.Failure) {
                handleError(result.error, false)
            }
            if (result is Result.Success) {
                contentUrl.value = result.value
            }
        }
    }
}
