package com.bravolor.mobile.layout.navhost

import analytics2.AnalyticsWrapper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.bravolor.sensical.domain.control.usecases.ConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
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
    val getMetadataUseCase: GetMetadataUseCase,
    @JvmField val authenticationManager: AuthenticationManager,
    private val assetsUseCase: ConfigUseCase,
    val customDataService: KidCustomDataRepository,
    val contentFilteringAnalyticsTracker: AnalyticsWrapper,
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

    @JvmField val metadataLiveData = MutableLiveData<AppConfig>()
    var heroImageUrl: String = ""
    var heroImageAlt: String = ""
    val videoLiveData = MutableLiveData<VideoEntity>()
    val contentType = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val _menuEventItemsList = ArrayList<Any>()

    // Temporary profiles use the selected age group; otherwise the age of the known profile is used.
    val currentAge: Int
        get() {
            if (isProfileEligible()) {
                return ageGroup
            }
            val isUnsavedProfile = !isProfileEligible() &&
                authenticationManager.sessionData.value?.idLive?.value == 0L
            // With no profile, or a null id, the selected age group is used; a profile with a
            // non-zero id uses its own age below.
            if (!isUnsavedProfile) {
                val profileId = authenticationManager.sessionData.value?.idLive?.value
                if (!(profileId != null && profileId != 0L)) {
                    return ageGroup
                }
            }
            // Reached for a non-zero id, or for an id-0 profile not flagged temporary; an unknown
            // age falls back to ageGroup.
            return authenticationManager.sessionData.value?.ageLive?.value ?: ageGroup
        }

    /**
     * True only for an id-0 profile flagged isTikTokTemp; a null profile gives false.
     */
    fun isProfileEligible(): Boolean {
        return authenticationManager.sessionData.value?.idLive?.value == 0L &&
            authenticationManager.sessionData.value?.profile?.isTikTokTempAccount == true
    }

    val shouldShowMenu: Boolean
        get() {
            val age = currentAge
            // For the oldest group, the age must be 8 to 10; 11 is excluded.
            val isOldestGroup = ageGroup == oldestAgeGroup && age in oldestAgeGroup until 11
            // With no current profile, the age check is skipped.
            return isEnabled && isMenuEligible &&
                (authenticationManager.sessionData.value == null || isOldestGroup)
        }

    /**
     * On failure the error is reported and nothing else runs, so isMenuEligible stays false and no
     * Retry event is sent.
     */
    init {
        // Dispatched, not run at once: the fragment that creates this view model sets ageGroup and
        // isEnabled from its arguments right after, and a cached metadata read can return before it.
        viewModelScope.launch(Dispatchers.Main) {
            val result = getMetadataUseCase()
            if (result is Result.Failure) {
                handleError(result.error, false)
            }
            if (result !is Result.Success) {
                return@launch
            }
            val metadata = result.value
            metadataLiveData.postValue(metadata)
            heroImageUrl = metadata.featureSpecificConfigs.deepLinks.tikTok.notAvailableDialog.cta
            heroImageAlt = metadata.featureSpecificConfigs.deepLinks.tikTok.notAvailableDialog.title
            // isMenuEligible must be set before shouldShowMenu is read, since that getter depends
            // on it.
            val age = currentAge
            // Each age group covers the ages up to the start of the next one.
            isMenuEligible = when (ageGroup) {
                // The youngest group covers ages 2 to 4 and the middle group 5 to 7; any other
                // ageGroup, including AGE_UNSET, is never eligible.
                youngestAgeGroup -> age in youngestAgeGroup until 5 && metadata.ageGroupConfig.configurations2Up.isTikTokEnabled
                middleAgeGroup -> age in middleAgeGroup until 8 && metadata.ageGroupConfig.configurations5Up.isTikTokEnabled
                oldestAgeGroup -> age in oldestAgeGroup until 11 && metadata.ageGroupConfig.configurations8Up.isTikTokEnabled
                else -> false
            }

            if (!shouldShowMenu) {
                // With the menu hidden, a current non-temporary profile (a guest's too) is re-saved
                // with the flag cleared; no profile or a temporary one gets a new temporary profile.
                if (!authenticationManager.hasNoSession() &&
                    authenticationManager.sessionData.value?.profile?.isTikTokTempAccount != true
                ) {
                    // The check above leaves a current profile here.
                    val profileState = authenticationManager.sessionData.value!!
                    val profileAge = authenticationManager.sessionData.value?.ageLive?.value ?: 0
                    val avatar = authenticationManager.sessionData.value?.avatarUrlLive?.value ?: ""
                    updateProfile(profileState.profile, profileAge, avatar, false)
                } else {
                    updateTempTikTokProfile(metadata)
                }
            } else if (authenticationManager.hasNoProfiles() || authenticationManager.hasNoSession()) {
                updateTempTikTokProfile(metadata)
            } else if (isProfileEligible()) {
                updateTempTikTokProfile(metadata)
            } else {
                val profileState = authenticationManager.sessionData.value!!
                val profileAge = authenticationManager.sessionData.value?.ageLive?.value ?: 0
                val avatar = authenticationManager.sessionData.value?.avatarUrlLive?.value ?: ""
                updateProfile(profileState.profile, profileAge, avatar, false)
            }
            // Preview users never get the Retry event.
            if (!authenticationManager.hasNoProfiles()) {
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
            authenticationManager.sessionData.value?.ageLive?.value ?: 0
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
    val _selectedAvatarEventLiveData = MutableLiveData<String?>()

    /** The state NavHostBinding reads: events, the avatar and tab logo images, bar visibility. */
    @JvmField val navEvents = stateEvent
    @JvmField val defaultTitleImageUrl: LiveData<String?> = _selectedAvatarEventLiveData
    @JvmField val tabLogoUrl: LiveData<String> = controlThemeConfig.logoUri
    val barsVisibility: LiveData<Int> = MutableLiveData(View.VISIBLE)
    val loadingVisibility: LiveData<Int> = MutableLiveData(View.VISIBLE)
    /** The current profile's session state; its avatarUrlLive holds the avatar shown as title image. */
    val profileState: com.bravolor.alsazo.authentication.ProfileState? get() = authenticationManager.sessionData.value

    /** The tab index stored as the default when the age menu shows. */
    val defaultSortOrder get() = defaultPage

    /** The selected tab index (selectedMenuPosition), restored when the menu is rebuilt. */
    var pendingCount: Int
        get() = selectedMenuPosition
        set(value) { selectedMenuPosition = value }

    /** Shows the block options for the video in videoLiveData (the "fromBlock" flow). */
    fun getOptions() {
        viewModelScope.launch { FromBlockOptionContinuation() }
    }

    /** Checks the parent PIN; what follows depends on isLoading (see VerifyPinCoroutine). */
    suspend fun pinVerify(pin: String) = VerifyPinCoroutine(this, pin).run()

    fun updateProfile(
        profile: GroupUser,
        age: Int,
        avatar: String,
        isTikTokTemp: Boolean,
    ) {
        // The flag is set before saving so the saved profile carries it.
        profile.isTikTokTempAccount = isTikTokTemp
        authenticationManager.setActiveProfile(profile)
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
                youngestAgeGroup -> metadata.ageGroupConfig.configurations2Up
                middleAgeGroup -> metadata.ageGroupConfig.configurations5Up
                oldestAgeGroup -> metadata.ageGroupConfig.configurations8Up
                else -> metadata.ageGroupConfig.configurations2Up
            }
            val groupAvatar = when (selectedAgeGroup) {
                youngestAgeGroup -> assets.avatarBadge2To4
                middleAgeGroup -> assets.avatarBadge5To7
                oldestAgeGroup -> assets.avatarBadge8To10
                else -> assets.avatarBadge2To4
            }
            val config = groupConfig
            val username = config.noRegistrationConfig.name
            val avatar = groupAvatar
            val age = config.ageGroupValue
            val dateOfBirth = Calendar.getInstance()
            // For example, a config age of 5 gives a birth date six years before now.
            dateOfBirth.add(Calendar.YEAR, -(age + 1))
            val birthDate = dateOfBirth.time
            val tempUser = GroupUser(
                0L,
                GroupUser.UserType.UNKNOWN,
                false,
                false,
                username,
                avatar,
                GroupUser.CustomData(birthDate),
                true
            )
            // The posted age is the selected group, not config.age.
            updateProfile(tempUser, ageGroup, tempUser.avatarUrl, true)
        }
    }
}
