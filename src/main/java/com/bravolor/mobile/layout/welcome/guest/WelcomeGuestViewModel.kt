package com.bravolor.mobile.layout.welcome.guest

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.config.WelcomeAgeSelectorItemModel
import com.bravolor.sensical.domain.control.usecases.ConfigCacheUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigHolderUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.utils.GuestDataStorage
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import analytics3.AnalyticsManager
import viewmodel.BaseViewModel
import java.io.File
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.awaitAll

/**
 * View model responsible for managing age group states
 *
 * @property metadataUseCase use case for retrieving metadata
 * @property assetsUseCase use case for retrieving assets
 *
 * @see BaseViewModel
 * @see GetMetadataUseCase
 * @see ConfigUseCase
 *
 */
class WelcomeGuestViewModel(val authenticationManager: AuthenticationManager,
                            val analyticsService: AnalyticsManager,
                            val metadataUseCase: GetMetadataUseCase,
                            val assetsUseCase: ConfigUseCase,
                            val welcomeAgeSelectorUseCase: ConfigCacheUseCase,
                            val welcomeAgeSelectorItemUseCase: ConfigHolderUseCase,
                            val customDataService: KidCustomDataRepository,
                            context: Context
) :
    BaseViewModel<GuestState>(analyticsService = analyticsService) {

    @JvmField
    val displayName = MutableLiveData<String>()

    /** The white logo URL (displayName's LiveData) under the names the welcome bindings read. */
    @JvmField
    val welcomeLogo: MutableLiveData<String> = displayName
    @JvmField
    val imageUrl: MutableLiveData<String> = displayName
    val ageGateRequired = MutableLiveData<Boolean>()
    val ageRangeState = MutableLiveData<AppConfig.AgeGroupConfig>(AppConfig.AgeGroupConfig())

    val assetsById = MutableLiveData<Map<Int, WelcomeAgeSelectorItemModel>>()

    /**
     * Seeds guest_data.json in filesDir from the bundled asset only when the file is missing, so
     * existing guest data is never overwritten here.
     */
    init {
        GuestDataStorage.apply {
            if (!File(context.filesDir, "guest_data.json").exists()) {
                // Seed the local guest data from the bundled asset
                val json = try {
                    customDataService.context.assets.open("guest_data.json").bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    // A read failure is logged and an empty string is written instead of throwing
                    // from the constructor.
                    Log.e(KidCustomDataRepository::class.simpleName, "getAssetBaseJson: $e")
                    ""
                }
                writeGuestData(context, json)
            }
        }
    }

    /**
     * Data loading function for age range, assets and display name from use case
     */
    suspend fun loadControlMetadata() {
        // The steps below run only when the config loads. Selector and asset failures are each
        // reported on their own and do not stop the other step.
        val configResult = metadataUseCase()
        configResult.onFailure(onFailure = { showError(it, false) })
        configResult.onSuccess() {config ->
            ageGateRequired.postValue(config.noRegistration.showAgeSelectorInfoModalMobile)
            displayName.postValue(config.whiteLogoUri)
            val welcomeAgeSelectorResult = welcomeAgeSelectorUseCase(config.featureSpecificConfigs.welcomeAgeSelector)

            welcomeAgeSelectorResult.onFailure { showError(it, false) }

            welcomeAgeSelectorResult.onSuccess { welcomeAgeSelector ->
                welcomeAgeSelector.tiles.map { id -> viewModelScope.async {
                    loadWelcomeAgeSelectorItem(id)
                } }.awaitAll()
            }
 
            val assetsResult = assetsUseCase()

            assetsResult.onFailure(onFailure = { showError(it, false) })
            // ageRangeState is replaced only when both the config and the assets load. Otherwise
            // it keeps its initial AgeGroupConfig.
            assetsResult.onSuccess { asset ->
                val configurations2Up = AppConfig.AgeGroupConfig.AgeConfig.withAgeGroupBadge(
                    config.ageGroupConfig.configurations2Up, asset.avatarBadge2To4
                )
                val configurations5Up = AppConfig.AgeGroupConfig.AgeConfig.withAgeGroupBadge(
                    config.ageGroupConfig.configurations5Up, asset.avatarBadge5To7
                )
                val configurations8Up = AppConfig.AgeGroupConfig.AgeConfig.withAgeGroupBadge(
                    config.ageGroupConfig.configurations8Up, asset.avatarBadge8To10
                )

                listOf(configurations2Up, configurations5Up, configurations8Up)

                ageRangeState.postValue(
                    AppConfig.AgeGroupConfig(
                        configurations2Up,
                        configurations5Up,
                        configurations8Up
                    )
                )

            }
        }
    }

    /** Loads the age groups, assets and logo of the guest welcome screen in the view model's scope. */
    fun loadGuestAgeGroups() {
        viewModelScope.launch { onSetupViewsContinuation() }
    }

    /**
     * Function for retrieving age range for selected age group
     *
     * @param ageGroup age group in integer
     * @return age config model generate based on age group
     */
    fun getAgeRange(ageGroup: Int): AppConfig.AgeGroupConfig.AgeConfig? {
        // Only 2, 5 and 8 map to loaded configs. Any other value, including DEFAULT_AGE_GROUP,
        // gets a default AgeConfig. Null comes only from a missing config in ageRangeState.
        return when (ageGroup) {
            2 -> ageRangeState.value?.configurations2Up
            5 -> ageRangeState.value?.configurations5Up
            8 -> ageRangeState.value?.configurations8Up
            else -> AppConfig.AgeGroupConfig.AgeConfig()
        }
    }

    /**
     * Function for handling user interaction when age is selected
     *
     * @param ageGroup selected age group from user
     */
    fun selectAgeRange(ageGroup: Int) {
        // The chosen age group travels as FailedState, which the event handler treats as the
        // selection.
        sendEvent(GuestState.FailedState(ageGroup))
    }

    fun openLiveTv(progress: Int) {
        // progress becomes the ageGroup value of the live TV deep link.
        sendEvent(GuestState.ProgressState(progress))
    }

    companion object {
        /**
         * This is not one of 2, 5 or 8, so getAgeRange returns a default AgeConfig for it.
         */
        const val DEFAULT_AGE_GROUP = 0
    }

}
