package com.bravolor.mobile.layout.navhost

import analytics2.AnalyticsWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.g1_2
import viewmodel.BaseViewModel
import com.bravolor.sensical.domain.control.usecases.ConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.config.AppConfig
import kotlinx.coroutines.launch
import app.model2.GroupUser
import app.ui.ageconfig.AgeConfigViewModel as ControlThemeConfig
import java.util.Calendar

/**
 * Holds the selected age group and decides whether the age menu shows and which profile, saved or
 * temporary, becomes current.
 */
open class NavHostViewModel(
    private val getGlobalMenuByAgeUseCase: GetGlobalMenuByAgeUseCase,
    private val getMetadataUseCase: GetMetadataUseCase,
    private val authenticationManager: AuthenticationManager,
    private val assetsUseCase: ConfigUseCase,
    private val customDataService: KidCustomDataRepository,
    private val contentFilteringAnalyticsTracker: AnalyticsWrapper,
    controlThemeConfig: ControlThemeConfig
) : BaseViewModel<NavEvent>(controlThemeConfig) {

    companion object {
        const val AGE_UNSET = 0
    }

    var isEnabled: Boolean = false
    var ageGroup: Int = 0
    var isMenuEligible: Boolean = false
    var selectedMenuPosition: Int = 0

    val youngestAgeGroup = 2
    val middleAgeGroup = 5
    val oldestAgeGroup = 8

    val _metadataEventLiveData = MutableLiveData<AppConfig>()
    var heroImageUrl: String = ""
    var heroImageAlt: String = ""
    val _videoEventLiveData = MutableLiveData<VideoEntity>()
    val _errorMessageLiveData = MutableLiveData<String>()
    val _progressBarLiveData = MutableLiveData<Boolean>()
    val _menuEventItemsList = ArrayList<Any>()

    // Temporary profiles use the selected age group; otherwise the age of the known profile is used.
    val currentAge: Int
        get() {
            if (isProfileEligible()) {
                return ageGroup
            }
            val isUnsavedProfile = !isProfileEligible() &&
                authenticationManager.currentProfile.value?.profileId?.value == 0L
            // With no profile, or a null id, the selected age group is used; a profile with a
            // non-zero id uses its own age below.
            if (!isUnsavedProfile) {
                val profileId = authenticationManager.currentProfile.value?.profileId?.value
                if (!(profileId != null && profileId != 0L)) {
                    return ageGroup
                }
            }
            // Reached for a non-zero id, or for an id-0 profile not flagged temporary; an unknown
            // age falls back to ageGroup.
            return authenticationManager.currentProfile.value?.age?.value ?: ageGroup
        }

    /**
     * True only for an id-0 profile flagged isTikTokTemp; a null profile gives false.
     */
    fun isProfileEligible(): Boolean {
        return authenticationManager.currentProfile.value?.profileId?.value == 0L &&
            authenticationManager.currentProfile.value?.profile?.isTikTokTemp == true
    }

    val shouldShowMenu: Boolean
        get() {
            val age = currentAge
            // For the oldest group, the age must be 8 to 10; 11 is excluded.
            val isOldestGroup = ageGroup == oldestAgeGroup && age in oldestAgeGroup until 11
            // With no current profile, the age check is skipped.
            return isEnabled && isMenuEligible &&
                (authenticationManager.currentProfile.value == null || isOldestGroup)
        }

    /**
     * On failure the error is reported and nothing else runs, so isMenuEligible stays false and no
     * Retry event is sent.
     */
    init {
        viewModelScope.launch {
            val result = getMetadataUseCase()
            if (result is Result.Failure) {
                handleError(result.error, false)
            }
            if (result !is Result.Success) {
                return@launch
            }
            val metadata = result.value
            _metadataEventLiveData.postValue(metadata)
            heroImageUrl = metadata.branding.header.hero.image.url
            heroImageAlt = metadata.branding.header.hero.image.altText
            // isMenuEligible must be set before shouldShowMenu is read, since that getter depends
            // on it.
            val age = currentAge
            // Each age group covers the ages up to the start of the next one.
            isMenuEligible = when (ageGroup) {
                // The youngest group covers ages 2 to 4 and the middle group 5 to 7; any other
                // ageGroup, including AGE_UNSET, is never eligible.
                youngestAgeGroup -> age in youngestAgeGroup until 5 && metadata.ageGroups.youngest.isEnabled
                middleAgeGroup -> age in middleAgeGroup until 8 && metadata.ageGroups.middle.isEnabled
                oldestAgeGroup -> age in oldestAgeGroup until 11 && metadata.ageGroups.oldest.isEnabled
                else -> false
            }

            if (!shouldShowMenu) {
                // With the menu hidden, a signed-in non-temporary profile is re-saved with the
                // flag cleared; guests and temporary profiles get a new temporary profile.
                if (!authenticationManager.isGuestUser &&
                    authenticationManager.currentProfile.value?.profile?.isTikTokTemp != true
                ) {
                    // Throws if there is no current profile at this point.
                    val profileState = authenticationManager.currentProfile.value!!
                    val profileAge = g1_2.M(authenticationManager.currentProfile.value?.age?.value)
                    val avatar = authenticationManager.currentProfile.value?.avatar?.value ?: ""
                    updateProfile(profileState.profile, profileAge, avatar, false)
                } else {
                    updateTempTikTokProfile(metadata)
                }
            } else if (authenticationManager.isPreviewUser || authenticationManager.isGuestUser) {
                updateTempTikTokProfile(metadata)
            } else if (isProfileEligible()) {
                updateTempTikTokProfile(metadata)
            } else {
                val profileState = authenticationManager.currentProfile.value!!
                val profileAge = g1_2.M(authenticationManager.currentProfile.value?.age?.value)
                val avatar = authenticationManager.currentProfile.value?.avatar?.value ?: ""
                updateProfile(profileState.profile, profileAge, avatar, false)
            }
            // Preview users never get the Retry event.
            if (!authenticationManager.isPreviewUser) {
                sendEvent(NavEvent.Retry)
            }
        }
    }

    val menuItems = liveData {
        // Read once, when the block first becomes active, so it sees whatever isMenuEligible the
        // init coroutine has set by then.
        val age = if (shouldShowMenu) {
            ageGroup
        } else {
            g1_2.M(authenticationManager.currentProfile.value?.age?.value)
        }
        val result = getGlobalMenuByAgeUseCase(GetGlobalMenuByAgeUseCase.Params(age))
        if (result is Result.Failure) {
            handleError(result.error, false)
        }
        if (result is Result.Success) {
            emit(result.value)
        }
    }

    val defaultPage = 1

    // May still be null while the coroutine started in init runs before these are assigned.
    val _selectedAgeEventLiveData = MutableLiveData<Int>()
    val _selectedAvatarEventLiveData = MutableLiveData<String>()

    fun updateProfile(
        profile: GroupUser,
        age: Int,
        avatar: String,
        isTikTokTemp: Boolean,
    ) {
        // The flag is set before saving so the saved profile carries it.
        profile.isTikTokTemp = isTikTokTemp
        authenticationManager.saveProfile(profile)
        _selectedAgeEventLiveData?.postValue(age)
        // Assigning value, unlike postValue, must happen on the main thread.
        _selectedAvatarEventLiveData?.value = avatar
    }

    // Builds a temporary profile from the metadata and assets of the selected age group.
    suspend fun updateTempTikTokProfile(metadata: AppConfig) {
        val assetsResult = assetsUseCase()
        // A failed asset load reports the error and leaves the profile unchanged.
        if (assetsResult is Result.Failure) {
            handleError(assetsResult.error, false)
        }
        if (assetsResult is Result.Success) {
            val assets = assetsResult.value
            val selectedAgeGroup = ageGroup
            // Any group other than 2, 5 or 8 falls back to the youngest config and avatar.
            val groupConfig = when (selectedAgeGroup) {
                youngestAgeGroup -> metadata.ageGroups.youngest
                middleAgeGroup -> metadata.ageGroups.middle
                oldestAgeGroup -> metadata.ageGroups.oldest
                else -> metadata.ageGroups.youngest
            }
            val groupAvatar = when (selectedAgeGroup) {
                youngestAgeGroup -> assets.youngestAvatar
                middleAgeGroup -> assets.middleAvatar
                oldestAgeGroup -> assets.oldestAvatar
                else -> assets.youngestAvatar
            }
            val config = groupConfig.copy(avatar = groupAvatar)
            val username = config.character.name
            val avatar = config.avatar
            val age = config.age
            val dateOfBirth = Calendar.getInstance()
            // For example, a config age of 5 gives a birth date six years before now.
            dateOfBirth.add(Calendar.YEAR, -(age + 1))
            val birthDate = dateOfBirth.time
            // Keeps the genre order and drops duplicates.
            val genres = LinkedHashSet(customDataService.getGenres(config.age.toString()))
            val tempUser = GroupUser(
                0L,
                GroupUser.UserType.UNKNOWN,
                false,
                false,
                username,
                avatar,
                GroupUser.CustomData(birthDate, genres),
                true
            )
            // The posted age is the selected group, not config.age.
            updateProfile(tempUser, ageGroup, tempUser.avatar, true)
        }
    }
}
