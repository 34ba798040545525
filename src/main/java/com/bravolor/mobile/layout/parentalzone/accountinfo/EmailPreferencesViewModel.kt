/*
 * Holds the two e-mail preference flags that the screen's switches bind to, and loads them once
 * when the view model is built. The init block runs in viewModelScope, builds the read URL from
 * the repository's getCustomData path, and sets both flags from the returned map. A failure goes
 * to handleError. Switch changes are sent by emailPreferencesCheckedChangedCoroutine, which reads
 * these same flags for the switch that did not fire.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.alsazo.usecases.customdata.emailPreferences
import viewmodel.BaseViewModel
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ClearCustomDataUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import extensions.myToBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmailPreferencesViewModel(
    val customDataService: KidCustomDataRepository
) : BaseViewModel<AccountInfoResult?>() {
    /**
     * Both flags start false and stay false until the read succeeds, or stay false for good if no
     * path is found.
     */
    val learningReportEnabled = ObservableBoolean(false)
    val marketingInfoEnabled = ObservableBoolean(false)
    var viewModelJob: Job? = null

    /** The back button of the e-mail preferences screen. */
    fun onBackClicked() = navigateBack()

    init {
        // Update state
        viewModelScope.launch {
            // Read current custom data
            val builder = StringBuilder()
            val path = appendAndGetResult(customDataService, builder)?.endpoints?.getCustomData?.path
                ?: return@launch
            // Resolve the user placeholder of the endpoint to the current user
            val url = builder.append(path).toString().replace("{{sonUserId}}", "me")
            when (val result = customDataService.getEmailPreferencesUseCase.emailPreferences(ClearCustomDataUseCase.Params(url))) {
                is Result.Success -> {
                    // Each key is read from the result map separately, so one missing key does not
                    // affect the other flag.
                    learningReportEnabled.set(result.value["learningReport"].myToBoolean())
                    marketingInfoEnabled.set(result.value["marketingInfo"].myToBoolean())
                }
                is Result.Failure -> {
                    handleError(result.error, false)
                }
            }
        }
    }

    override fun onCleared() {
        viewModelJob = null
    }
}
