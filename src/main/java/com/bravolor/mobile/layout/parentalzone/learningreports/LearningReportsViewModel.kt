/*
 * Loads a child's learning reports for a parental screen and turns the chosen one into display
 * rows. Setting profile builds the custom-data URL, fetches reports keyed by period, then picks
 * the monthly or weekly report each time periodSelection changes. items turns that report's
 * benefits or topics into presenters, depending on refreshTrigger. The init block fills
 * benefitsByName, periodLabels and playbackApi one after another in a single coroutine, then
 * re-posts refreshTrigger. Rows built earlier keep their empty descriptions and default endpoint
 * until that happens.
 */
package com.bravolor.mobile.layout.parentalzone.learningreports

import analytics3.AnalyticsManager as AnalyticsService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.rows.presenters.TextEntryPresenter
import com.bravolor.sensical.domain.benefits.GetSensicalBenefitsDataUseCase
import com.bravolor.sensical.domain.benefits.SensicalBenefit
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetLearningReportsUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.config.AppConfig.PlaybackApi
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.alsazo.authentication.ageInYears as ageFromBirthdate
import java.util.Locale
import kotlinx.coroutines.launch
import app.model2.GroupUser
import app.model2.LearningReport
import org.koin.core.component.inject
import viewmodel.BaseViewModel

class LearningReportsViewModel(
    private val alsazoCustomDataService: KidCustomDataRepository,
    val authenticationManager: AuthenticationManager,
    private val getSensicalBenefitsDataUseCase: GetSensicalBenefitsDataUseCase,
    private val getMetadataUseCase: GetMetadataUseCase,
    analyticsService: AnalyticsService
) : BaseViewModel<LearningReportsState>(analyticsService = analyticsService) {

    var playbackApi: PlaybackApi = PlaybackApi() // the metadata one once loaded; the report can arrive first
    /**
     * Passed unchanged to every row presenter; nothing in this class changes it.
     */
    var index: Int = 0
    private val rowFactory: CardPresenterFactory by inject()
    /**
     * Keyed by benefit name, matched against lowercased entry titles; empty until the benefits
     * call succeeds, so rows built earlier get an empty description.
     */
    private var benefitsByName: Map<String, SensicalBenefit> = emptyMap()
    /**
     * Maps the age groups 2, 5 and 8 to header text from metadata; a key that is not there gives
     * an empty header.
     */
    private var periodLabels: Map<Int, String> = emptyMap()

    // 0 selects the monthly report, any other value the weekly one
    @JvmField
    val periodSelection: MutableLiveData<Int> = MutableLiveData()
    /**
     * Value 0 shows benefit rows with a header and any other value shows topic rows; until it
     * holds a value, items emits nothing, and re-posting the current value rebuilds the rows.
     */
    val refreshTrigger: MutableLiveData<Int> = MutableLiveData()

    /**
     * Every new value starts a fresh fetch, because learningReports switches on it.
     */
    val profile: MutableLiveData<GroupUser> = MutableLiveData()

    /**
     * Two stages: the first emits the whole period map, or null on failure, and the second picks
     * one period from that map whenever periodSelection emits.
     */
    val learningReports: LiveData<LearningReport?> =
        profile.switchMap { groupUser ->
            liveData<Map<LearningReport.ReportPeriod, LearningReport>?> {
                val sonUserId = groupUser.id.toString()
                // The endpoint path carries a placeholder for the child's user id
                val url = StringBuilder()
                    .append(alsazoCustomDataService.getCustomUrl())
                    .append(alsazoCustomDataService.getCachedCustomData()?.endpoints?.getCustomData?.path)
                    .toString()
                    .replace("{{sonUserId}}", sonUserId)
                // On failure the error is handled without the blocking flag, and a null map is
                // emitted, which later shows up as an empty report.
                when (val result =
                    alsazoCustomDataService.getLearningReportsUseCase.execute(
                        GetLearningReportsUseCase.Params(url)
                    )) {
                    is Result.Failure -> {
                        handleError(result.error, false)
                        emit(null)
                    }
                    is Result.Success -> {
                        // Re-posting the current selection makes the picking stage run again
                        // against the newly fetched map.
                        periodSelection.postValue(periodSelection.value)
                        emit(result.value)
                    }
                }
            }
        }.switchMap {
            MediatorLiveData<LearningReport?>().apply {
                addSource(periodSelection) { selection ->
                    value =
                        if (it == null) null
                        else when (selection) {
                            // For example, a selection of 0 picks MONTHLY, while 1, 2 or an unset
                            // (null) selection all fall to WEEKLY.
                            0 -> it[LearningReport.ReportPeriod.MONTHLY]!!
                            else -> it[LearningReport.ReportPeriod.WEEKLY]!!
                        }
                }
            }
        }

    /**
     * Rebuilds its rows when the picked report changes or refreshTrigger emits, and reads
     * benefitsByName, periodLabels and playbackApi at that moment.
     */
    val items: LiveData<List<Any>> = learningReports.switchMap { learningReport ->
        MediatorLiveData<List<Any>>().apply {
            addSource(refreshTrigger) {
                value = when (it) {
                    0 -> {
                        (learningReport?.benefits?.map { entry ->
                            entry.description = benefitsByName[entry.title.lowercase(Locale.getDefault())]
                                ?.repositoryForAge(authenticationManager.sessionData.value?.ageLive?.value ?: 0)?.description
                                ?: ""
                            rowFactory.createReportEntryPresenter(
                                entry,
                                { },
                                playbackApi,
                                when (periodSelection.value) {
                                    // The period given to each row follows the same rule as the
                                    // selection above: 0 means MONTHLY and anything else WEEKLY.
                                    0 -> LearningReport.ReportPeriod.MONTHLY
                                    else -> LearningReport.ReportPeriod.WEEKLY
                                },
                                index
                            )
                        } ?: emptyList()).toMutableList<Any>().apply {
                            // The header goes in front of the benefit rows; a missing birthdate
                            // counts as age 0 and is mapped to a group through ageGroupOf.
                            val birthdate = profile.value?.customData?.birthdate
                            val age = birthdate?.let { date -> ageFromBirthdate(date) }
                            add(
                                0, TextEntryPresenter(
                                    description = periodLabels[
                                            ageGroupOf(age ?: 0)
                                    ] ?: ""
                                )
                            )
                        }
                    }
                    else -> {
                        // Topic rows get no header row.
                        learningReport?.topics?.map {
                            rowFactory.createReportEntryPresenter(
                                it,
                                { },
                                playbackApi,
                                when (periodSelection.value) {
                                    0 -> LearningReport.ReportPeriod.MONTHLY
                                    else -> LearningReport.ReportPeriod.WEEKLY
                                },
                                index
                            )
                        } ?: emptyList()
                    }
                }
            }
        }
    }

    @JvmField
    val isEmpty = learningReports.switchMap {
        liveData {
            // The report counts as empty when it is null, or when it has zero watch time and no
            // benefits and no topics.
            emit(it == null || (it.totalTimeWatched == 0L && it.benefits.isEmpty() && it.topics.isEmpty()))
        }
    }

    val emptyTitle: LiveData<String> = liveData {
        // Each of these three values calls the metadata use case on its own; on failure it emits
        // nothing, so its value stays unset.
        when (val result = getMetadataUseCase()) {
            is Result.Success -> {
                emit(
                    result.value.learningReportsConfig.emptyMessage.title
                )
            }
            else -> {}
        }
    }

    val emptySubtitle = liveData {
        when (val result = getMetadataUseCase()) {
            is Result.Success -> {
                emit(
                    result.value.learningReportsConfig.emptyMessage.subtitle
                )
            }
            else -> {}
        }
    }


    val reminder = liveData {
        when (val result = getMetadataUseCase()) {
            is Result.Success -> {
                emit(
                    result.value.learningReportsConfig.reminder
                )
            }
            else -> {}
        }
    }

    /**
     * The values under the names the learning-report binding reads: the chip's profile, the report,
     * the subtitle (the reminder) and the empty state's header (title) and message (subtitle).
     */
    @JvmField val selectedProfile: LiveData<GroupUser> = profile
    @JvmField val selectedProfileData: LiveData<LearningReport?> = learningReports
    @JvmField val selectedProfileSecondaryText: LiveData<String> = reminder
    @JvmField val emptyHeader: LiveData<String> = emptyTitle
    @JvmField val emptyMessage: LiveData<String> = emptySubtitle

    init {
        // Starts the first report fetch right away, using the session's current profile.
        profile.value = authenticationManager.sessionData.value?.profile
        viewModelScope.launch {
            // Benefits are loaded first and metadata second, one after the other in one coroutine;
            // a benefits failure does not stop the metadata call.
            val result = getSensicalBenefitsDataUseCase(null)
            if (result is Result.Failure) {
                handleError(result.error, false)
            }
            if (result is Result.Success) {
                this@LearningReportsViewModel.benefitsByName = result.value
                // Re-posting refreshTrigger makes items rebuild so the new benefit descriptions
                // are used.
                refreshTrigger.postValue(refreshTrigger.value)
            }
            when (val result2 = getMetadataUseCase()) {
                is Result.Failure -> {
                    handleError(result2.error, false)
                }
                is Result.Success -> {
                    // The keys 2, 5 and 8 match the age groups that ageGroupOf may return.
                    periodLabels = hashMapOf(
                        2 to result2.value.ageGroupConfig.configurations2Up.benefitsCopy,
                        5 to result2.value.ageGroupConfig.configurations5Up.benefitsCopy,
                        8 to result2.value.ageGroupConfig.configurations8Up.benefitsCopy,
                    )
                    // Rows built before this line keep the default endpoint until the re-post on
                    // the next line rebuilds them.
                    playbackApi = result2.value.apiPlaybackEndpoint
                    refreshTrigger.postValue(refreshTrigger.value)
                }
            }
        }
    }
}
