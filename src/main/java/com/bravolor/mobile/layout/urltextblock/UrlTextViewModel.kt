package com.bravolor.mobile.layout.urltextblock

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Result
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel2

/**
 * The View Model for the [UrlTextFragment].
 */
class UrlTextViewModel(
        getStringFromUrlUseCase: GetStringFromUrlUseCase,
        pageTitle: String,
        contentUri: String,
        analyticsService: AnalyticsManager
) : BaseViewModel2(analyticsService) {

    /**
     * A LiveData object that emits the URL content once it has been loaded
     */
    val contentLiveData = MutableLiveData<String>()

    /**
     *  Title of the page being loaded
     */
    @JvmField
    val pageTitle = pageTitle

    init {
        // The load runs once, when the view model is created, and is cancelled with
        // viewModelScope.
        viewModelScope.launch {
            val result = getStringFromUrlUseCase(GetStringFromUrlUseCase.Params(contentUri))
            // A failure goes to handleError and leaves contentLiveData without a value.
            if (result is Result.Failure) {
                handleError(result.error, false)
            }

            if (result is Result.Success){
                // Setting value directly needs the main thread, which viewModelScope resumes on.
                contentLiveData.value= result.value
            }

        }
    }
}
