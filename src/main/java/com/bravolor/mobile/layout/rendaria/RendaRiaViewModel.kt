/*
 * Drives the kid-profile picker screen. It holds the screen's LiveData state and hands each user
 * action to a continuation class, which gets this view model and reads or writes its public
 * fields. Metadata loads once at construction, and setupViews fills profileItems; click and avatar
 * updates later patch that list in place through replaceProfilePresenter. Results reach the
 * fragment as ScreenEvent emissions, and isLoading brackets the backend calls.
 */
package com.bravolor.mobile.layout.rendaria

import app.rendaria.RendaRiaAdapterConfig
import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.presenters.KidsProfilePresenter
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.config.AppConfig
import kotlinx.coroutines.launch
import app.model2.GroupUser

class RendaRiaViewModel(
    type: String,
    val authenticationManager: AuthenticationManager,
    private val metadataUseCase: GetMetadataUseCase,
    private val analyticsService: AnalyticsManager,
    val customDataService: KidCustomDataRepository,
    val getStringFromUrlUseCase: GetStringFromUrlUseCase,
) : BaseViewModel<ScreenEvent>(analyticsService = analyticsService) {

    /**
     * Set by ProfileClickContinuation when the tapped profile has reached its time limit, just
     * before ShowDialogEvent is emitted.
     */
    var pendingGroupUser: GroupUser? = null
    /**
     * Filled by loadAccountMetadata from the metadata's privacyPolicyUrl;
     * PrivacyPolicyContinuation passes it to the URL fetch.
     */
    var sessionToken: String = ""

    @JvmField
    val isExpanded: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Shared card config: taps launch ProfileClickContinuation in viewModelScope, avatar taps emit
     * EditAvatar, and edit mode follows isExpanded. The currentUser and timeBlockedUser flags stay
     * false here, and cards that need either flag get a copy.
     */
    val profileCardBuilder = RendaRiaAdapterConfig(
        clickListener = { groupUser ->
            viewModelScope.launch { ProfileClickContinuation(this@RendaRiaViewModel, groupUser).run() }
        },
        avatarListener = { groupUser ->
            emitEvent(ScreenEvent.EditAvatar(groupUser = groupUser))
        },
        editMode = isExpanded,
        currentUser = false,
        timeBlockedUser = false
    )

    /**
     * SetupViewsContinuation stores a MutableList here, and replaceProfilePresenter needs that to
     * swap entries in place.
     */
    val profileItems: MutableLiveData<List<ViewDescriptor<*>>> = MutableLiveData(mutableListOf())

    @JvmField
    val accountLabel = MutableLiveData<String>()

    /** True for a guest (no account profiles, read when the screen opens): the toolbar binding shows the sign-in action. */
    @JvmField
    val isGuest: MutableLiveData<Boolean> = MutableLiveData(authenticationManager.hasNoProfiles())

    init {
        // Launched from init, so metadata starts loading as soon as the view model exists.
        viewModelScope.launch { loadAccountMetadata() }
    }

    suspend fun loadAccountMetadata() {
        // A failure is reported without a message and leaves accountLabel and sessionToken
        // unchanged.
        val result = metadataUseCase()
        if (result is Result.Failure) {
            handleError(result.error, showMessage = false)
        }
        if (result is Result.Success<AppConfig>) {
            accountLabel.value = result.value.mainLogoUri
            sessionToken = result.value.privacyPolicyUrl
        }
    }

    /** Sets up the profile cards (SetupViewsContinuation). */
    fun setupViews() = SetupViewsContinuation(this).run()

    /** Checks the parent's PIN entered on the time's-up keypad. */
    suspend fun validatePin(pin: String) = validatePinCoroutine(this, pin)

    /** Checks the parent's PIN entered on the add-profile gate. */
    suspend fun verifyPin(pin: String) = verifyPinCoroutine(this, pin)

    /** Gives the profile the avatar picked in the avatar dialog. */
    suspend fun updateAvatar(groupUser: GroupUser, imageUrl: String) = UpdateAvatarContinuation(this, groupUser, imageUrl).run()

    /** Sends a screen event to the fragment. */
    fun emit(event: ScreenEvent) = emitEvent(event)

    fun toggleExpanded() {
        // A null value leaves the flag untouched; it starts as false.
        isExpanded.value?.let {
            isExpanded.value = !it
        }
    }

    fun replaceProfilePresenter(groupUser: GroupUser) {
        val profileItems = this.profileItems.value
        if (profileItems != null) {
            // Matches cards by profile id. A matching entry is replaced with a presenter whose
            // timeBlockedUser comes from the profile's current customData, and then the same list
            // is posted so observers rebind. If the list is not a MutableList, the set is skipped
            // but the post still happens.
            profileItems.forEachIndexed { index, viewDescriptor ->
                val isItemSelected =
                    (viewDescriptor as? KidsProfilePresenter)?.kidProfile?.id == groupUser.id
                if (isItemSelected) {
                    (this.profileItems.value as? MutableList<ViewDescriptor<*>>)?.set(
                        index,
                        KidsProfilePresenter(
                            kidProfile = groupUser,
                            adapterConfig = profileCardBuilder.copy(
                                timeBlockedUser = groupUser.customData.isTimeLimitReached,
                            )
                        )
                    )
                    this.profileItems.postValue(profileItems)
                }
            }
        }
    }
}
