/*
 * Prepares the about-screen data for one media entity. On construction it reads the current
 * session; with a profile, it computes the user's age, copies title, description and subtitle from
 * a Series or ShowsEntity, and then fetches benefit data in a coroutine. The result is published
 * through itemsMap as a map from benefit name to the item for that age. Without a session it posts
 * an error and loads nothing. onBackClicked posts the event the fragment treats as go back.
 */
package com.bravolor.mobile.layout.content.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.alsazo.authentication.ageInYears
import viewmodel.BaseViewModel
import com.bravolor.sensical.domain.benefits.GetSensicalBenefitsDataUseCase
import com.bravolor.sensical.domain.benefits.SensicalBenefit
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import kotlinx.coroutines.launch
import app.domain.catalog.Benefit
import app.domain.catalog.Series
import app.domain.catalog.ShowsEntity
import app.ui.ageconfig.AgeConfigViewModel
import java.util.Locale

class ContentAboutViewModel(
    private val sourceMediaEntity: MediaEntity,
    private val getSensicalBenefitsDataUseCase: GetSensicalBenefitsDataUseCase,
    authenticationManager: AuthenticationManager,
    controlThemeConfig: AgeConfigViewModel
) : BaseViewModel<ContentAboutState>(controlThemeConfig) {

    /**
     * Stays 0 when there is no session or no birthdate, and that 0 is then used for the per-age
     * lookup.
     */
    var userAge = 0
    /**
     * Assigned only inside the coroutine for a known entity type, so reading these earlier, or
     * after a missing session, throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var description: String
    @JvmField
    var subtitle: String = ""
    private val mutableItemsMap = MutableLiveData<Map<String, SensicalBenefit.BenefitItem?>>()
    /**
     * Points to the same LiveData instance as mutableItemsMap, so observers of itemsMap receive
     * every value posted below.
     */
    val itemsMap: MutableLiveData<Map<String, SensicalBenefit.BenefitItem?>> = this.mutableItemsMap

    init {
        val state = authenticationManager.sessionData.value
        if (state != null) {
            val birthDate = state.profile.customData.birthdate
            userAge = birthDate?.let { ageInYears(it) } ?: 0
            // The coroutine is tied to viewModelScope, so a cleared view model cancels the benefit
            // load.
            viewModelScope.launch {
                // Any other MediaEntity type throws inside the coroutine, after the age has
                // already been set.
                val aboutMedia = when (sourceMediaEntity) {
                    is Series -> {
                        title = sourceMediaEntity.title
                        description = sourceMediaEntity.getDescription() ?: ""
                        subtitle = sourceMediaEntity.getSensicalBenefitDescription().orEmpty()
                        sourceMediaEntity.getSensicalBenefits().orEmpty()
                    }
                    is ShowsEntity -> {
                        title = sourceMediaEntity.title
                        description = sourceMediaEntity.description ?: ""
                        subtitle = sourceMediaEntity.sensicalBenefitDescription
                        sourceMediaEntity.sensicalBenefits
                    }
                    else -> throw Exception("Error: Did you forget to use a valid MediaEntity Type?")
                }
                loadBenefitsForItems(aboutMedia)
            }
        } else {
            postError(ApiError.CustomError("There is no profile selected"), false)
        }
    }

    // Maps each benefit name to its details for the user's age, looked up by lower-cased id
    private suspend fun loadBenefitsForItems(aboutMedia: List<Benefit>) {
        // On failure the error is posted and itemsMap keeps its previous value, or none.
        when (val benefitsRes = getSensicalBenefitsDataUseCase()) {
            is Result.Failure -> postError(benefitsRes.error, false)
            is Result.Success -> {
                // Keys are looked up in lower case, so a benefit with id "Focus" matches the
                // "focus" entry. A missing entry gives null, and if two benefits share a name,
                // toMap keeps the later one.
                mutableItemsMap.postValue(aboutMedia.map {
                    Pair(it.getName(), benefitsRes.value[it.getId().lowercase(Locale.getDefault())]?.repositoryForAge(userAge))
                }.toMap())
            }
        }
    }

    fun onBackClicked() {
        this.postEvent(ContentAboutState.LoadingState.instance)
    }

    companion object {
        // Static entry the hand-written Java continuation (LoadBenefitsDataContinuation) calls; a
        // missing list loads nothing.
        @JvmStatic
        suspend fun loadBenefitsForItems(viewModel: ContentAboutViewModel, aboutMedia: List<Benefit>?) {
            viewModel.loadBenefitsForItems(aboutMedia ?: return)
        }
    }
}
