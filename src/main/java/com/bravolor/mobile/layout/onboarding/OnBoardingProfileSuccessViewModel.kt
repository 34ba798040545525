/*
 * Loads data for the profile-success screen. On creation it starts two loads within viewModelScope
 * and awaits both. One load stores the metadata logo URI in profileName. The other finds the
 * profile whose uuid matches and publishes its name, age and age group through LiveData. A failure
 * in either load goes to handleError.
 */
package com.bravolor.mobile.layout.onboarding

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.koin.java.KoinJavaComponent
import viewmodel.BaseViewModel
import com.bravolor.player.CoroutineUtils
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.utils.Result
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.awaitAll
import repository.ProfileRepository

class OnBoardingProfileSuccessViewModel(
    private val metadataUseCase: GetMetadataUseCase,
    private val profileId: String?,
    private val uuid: String,
    analyticsService: AnalyticsManager,
) : BaseViewModel<ProfileState>(analyticsService = analyticsService) {

    /**
     * Koin resolves the repository lazily with profileId as its parameter, on its first use in
     * loadProfileInfo.
     */
    private val repository: ProfileRepository by KoinJavaComponent.inject(ProfileRepository::class.java, null, { parametersOf(profileId) })
    /**
     * Holds the metadata's mainLogoUri once loadMetadata succeeds and stays empty until then.
     */
    var profileName: String = ""

    @JvmField
    val ageGroupLiveData = MutableLiveData<String>()
    @JvmField
    val profileNameLiveData = MutableLiveData<String>()
    val profileAgeLiveData = MutableLiveData<Int>()


    init {
        CoroutineUtils.launchWithStart(viewModelScope) {
            awaitAll(
                CoroutineUtils.launchCoroutine(this) { loadMetadata() },
                CoroutineUtils.launchCoroutine(this) { loadProfileInfo() }
            )
        }
    }
    
    suspend fun loadMetadata() {
        when(val result = metadataUseCase()) { 
            is Result.Failure -> handleError(result.error, false)
            is Result.Success -> profileName = result.value.mainLogoUri
        }
    }
    
    suspend fun loadProfileInfo() {
        when(val result = repository.getProfiles()) { 
            is Result.Failure -> handleError(result.error, false)
            is Result.Success -> {
                val profile = result.value.profiles.firstOrNull { it.uuid == uuid }
                // If no profile matches uuid, the three LiveData values are left unset and no
                // error is raised.
                if (profile != null) {
                    profileNameLiveData.value = profile.name
                    profileAgeLiveData.value = profile.age
                    ageGroupLiveData.value = profile.ageGroup
                }
            }
        }
    }
}
