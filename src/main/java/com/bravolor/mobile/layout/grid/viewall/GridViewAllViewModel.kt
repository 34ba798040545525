/*
 * Supplies the view-all grid's state by extending GridViewModel with ViewAllState and passing its
 * dependencies up. Construction records whether the screen came from a deeplink and starts two
 * independent coroutines. One fetches app metadata and publishes the guest favourites-blocked
 * config, or reports the error. The other runs ViewAllViewModelIsFavoriteContinuation on this
 * instance, which reads it through the getters below. The fragment then drives the guest prompt
 * and bookmark flags and reads the deeplink flag on card clicks.
 */
package com.bravolor.mobile.layout.grid.viewall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.ageconfig.AgeConfigViewModel
import analytics3.AnalyticsManager
import app.config.AppConfig
import com.bravolor.mobile.layout.grid.GridViewModel
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.sensical.domain.brightcove.usecases.GetPagedRecentVideosUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPodcastMetadataUseCase
import com.bravolor.sensical.domain.media.usecases.GetTopicByIdUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import kotlinx.coroutines.launch

/**
 * The base constructor takes the same dependencies in a different order than this one declares
 * them, so the positions in the super call must match GridViewModel's parameter list, not this
 * list; fromDeeplinkArg is not forwarded.
 */
class GridViewAllViewModel(
    gridViewInfo: GridViewInfo,
    fromDeeplinkArg: Boolean,
    getPlaybackEndpointsUseCase: GetPlaybackEndpointsUseCase,
    getMetadataUseCase: GetMetadataUseCase,
    getPodcastMetadataUseCase: GetPodcastMetadataUseCase,
    getTopicByIdUseCase: GetTopicByIdUseCase,
    getPagedRecentVideosUseCase: GetPagedRecentVideosUseCase,
    authenticationManager: AuthenticationManager,
    controlThemeConfig: AgeConfigViewModel,
    analyticsService: AnalyticsManager,
    customDataService: KidCustomDataRepository
) : GridViewModel<ViewAllState>(
    gridViewInfo, getPlaybackEndpointsUseCase, getMetadataUseCase, getPodcastMetadataUseCase,
    getTopicByIdUseCase, authenticationManager, customDataService, getPagedRecentVideosUseCase,
    controlThemeConfig, analyticsService
) {
    /**
     * Starts false; ViewAllFragment.initNavController sets it from the session's profile state.
     */
    val showGuestPrompt: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Stays empty until the metadata call succeeds, then holds noRegistration.favoritesBlocked; a
     * failed call leaves it unset.
     */
    val contentDetails: MutableLiveData<AppConfig.NoRegistration.Blocked> = MutableLiveData()
    /**
     * Read by the fragment on a video click to choose between the deep-link player URI and the
     * parent nav host.
     */
    val fromDeeplink: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Whether the topic shown is among the profile's favourite topics (the toolbar star). */
    val favorite: MutableLiveData<Boolean> = MutableLiveData(false)
    val favoriteState get() = favorite
    /**
     * The same LiveData as the base tagSelected, which the fragment sets true only with a session
     * and a media entity.
     */
    val bookmarked get() = tagSelected
    /** The names the favourite continuations read: the grid info, the session and the custom-data repository. */
    val mediaSource get() = gridViewInfo
    val authManager get() = authenticationManager
    val accountRepository get() = customDataService

    /** The age group's toolbar colour, the view-all header's background. */
    private val headerColorLive = controlThemeConfig.toolbarPrimaryColor
    /**
     * Hands out the LiveData instance held by controlThemeConfig itself, so observers and writers
     * share the age config's colour.
     */
    fun headerColor(): MutableLiveData<Int> = headerColorLive

    init {
        // Set synchronously before either coroutine starts, so the flag is readable as soon as the
        // view model exists.
        fromDeeplink.value = fromDeeplinkArg
        viewModelScope.launch {
            val result = getMetadataUseCase()
            if (result is Result.Failure) {
                showError(result.error as ApiError, false)
            }
            if (result is Result.Success) {
                contentDetails.value = (result.value as AppConfig).noRegistration.favoritesBlocked
            }
        }
        // Launched separately, so it runs with no ordering against the metadata fetch above.
        viewModelScope.launch(block = ViewAllViewModelIsFavoriteContinuation(this))
    }
}
