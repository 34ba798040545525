/*
 * Fetches five document URLs (privacy policy, help, FAQ, children's privacy policy and terms)
 * once, when the view model is built, and stores each result in its own LiveData.
 * ParentalZoneNavigationHandler reads these values when a menu row opens a document page. If a
 * fetch returns anything other than Result.Success, its LiveData stays null, and the handler then
 * passes an empty URL. navigateTo hands a menu row's state to setState in BaseViewModel.
 */
package com.bravolor.mobile.layout.parentalzone

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.control.usecases.GetChildrensPrivacyPolicyUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetFaqUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetHelpUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetPrivacyPolicyUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetTermsUrlUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class ParentalZoneHomeViewModel(
    val authenticationManager: AuthenticationManager,
    getPrivacyPolicyUrlUseCase: GetPrivacyPolicyUrlUseCase,
    getHelpUrlUseCase: GetHelpUrlUseCase,
    getFaqUrlUseCase: GetFaqUrlUseCase,
    getChildrensPrivacyPolicyUrlUseCase: GetChildrensPrivacyPolicyUrlUseCase,
    getTermsUrlUseCase: GetTermsUrlUseCase,
    analyticsService: AnalyticsManager
) : BaseViewModel<ParentalZoneState>(analyticsService = analyticsService) {

    /** Opens a parent zone page: sends the menu row's state to the fragment. */
    fun navigateTo(state: ParentalZoneState) = setState(state)
    /**
     * A holder is set only when its use case succeeds, so it reads null until then, and forever if
     * the use case fails.
     */
    val privacyPolicyUrl = MutableLiveData<String>()
    val helpUrl = MutableLiveData<String>()
    val faqUrl = MutableLiveData<String>()
    val termsUrl = MutableLiveData<String>()
    val childrensPrivacyPolicyUrl = MutableLiveData<String>()

    init {
        // All five fetches run one after another in a single coroutine, so a slow early fetch
        // delays the later ones. A Result.Failure only skips its own assignment. Because
        // viewModelScope runs on the main dispatcher, setting .value directly is allowed here.
        viewModelScope.launch {
            val privacyPolicyResult = getPrivacyPolicyUrlUseCase()
            if (privacyPolicyResult is Result.Success) {
                privacyPolicyUrl.value = privacyPolicyResult.value
            }
            val helpResult = getHelpUrlUseCase()
            if (helpResult is Result.Success) {
                helpUrl.value = helpResult.value
            }
            val faqResult = getFaqUrlUseCase()
            if (faqResult is Result.Success) {
                faqUrl.value = faqResult.value
            }

            val childrensPrivacyPolicyResult = getChildrensPrivacyPolicyUrlUseCase()
            if (childrensPrivacyPolicyResult is Result.Success) {
                childrensPrivacyPolicyUrl.value = childrensPrivacyPolicyResult.value
            }
            val termsResult = getTermsUrlUseCase()
            if (termsResult is Result.Success) {
                termsUrl.value = termsResult.value
            }

        }
    }
}
