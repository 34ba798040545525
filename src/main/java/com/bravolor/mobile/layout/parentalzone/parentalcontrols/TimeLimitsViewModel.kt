/*
 * Loads the child's time-limit options, marks the one stored on the server as current and lets the
 * parent change it. The init block builds presenters from two resource arrays, fetches the stored
 * limit and then publishes the list. Each presenter calls onTimeLimitClick, which saves a new
 * limit and moves the selection. selectedPosition is the state both paths share.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.presenters.TimeLimitPresenter
import kotlinx.coroutines.launch
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetTimeLimitUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.di2.AlsazoErrorMapper as ResourceLocator
import tv.sensical.android.R
import viewmodel.BaseViewModel

/**
 * Lets the parent pick a time limit for the child's profile and saves the choice
 */
class TimeLimitsViewModel(
    private val authenticationManager: AuthenticationManager,
    private val customDataService: KidCustomDataRepository,
    private val resourceLocator: ResourceLocator,
    private val sonUserId: Long
) : BaseViewModel<ParentalControlsEvent>() {

    /**
     * Index in the published list of the row now marked selected; it stays 0 until the fetch
     * succeeds, and the click handler compares against it.
     */
    private var selectedPosition = 0
    private val _timeLimitOptions = MutableLiveData<List<ViewDescriptor<*>>>()
    val timeLimitOptions: androidx.lifecycle.LiveData<List<ViewDescriptor<*>>> get() = _timeLimitOptions

    init {
        viewModelScope.launch {
            val options = getTimeLimitsOptions()
            val descriptors = options.map { timeLimit ->
                TimeLimitPresenter(
                    timeLimit.first,
                    timeLimit.second,
                    false,
                    ::onTimeLimitClick
                )
            }
            val builder = StringBuilder()
            // Anything appendAndGetResult writes into builder comes before the custom-data path
            // appended next.
            val manifest = appendAndGetResult(customDataService, builder)
            // The request URI is the built string with every {{sonUserId}} placeholder replaced by
            // the child id, so with id 42 each placeholder becomes 42.
            val parameters = GetTimeLimitUseCase.Params(
                uri = builder.append(manifest?.endpoints?.getCustomData?.path).toString()
                    .replace("{{sonUserId}}", sonUserId.toString())
            )
            when (val response = customDataService.getTimeLimitUseCase.invoke(parameters)) {
                is Result.Success -> {
                    // A null stored value counts as 0L before AuthorizeTimeUtils maps it to a row
                    // index.
                    selectedPosition = AuthorizeTimeUtils.timeLimitIndex(response.value ?: 0L)
                    (descriptors[selectedPosition] as TimeLimitPresenter).isSelected = true
                    // The list is published only on success; on Failure timeLimitOptions gets no
                    // value and the error goes to handleError.
                    _timeLimitOptions.postValue(descriptors)
                }
                is Result.Failure -> handleError(response.error, false)
            }
        }
    }

    private fun onTimeLimitClick(timeLimitValue: Long, position: Int) {
        // Tapping the row that is already selected does nothing and sends no request.
        if (selectedPosition != position) {
            viewModelScope.launch {
                when (val response =
                    authenticationManager.updateChildParentTimeLimit(sonUserId, timeLimitValue)) {
                    is Result.Success<Boolean> -> {
                        (_timeLimitOptions.value
                            ?.get(selectedPosition) as TimeLimitPresenter).isSelected = false
                        (_timeLimitOptions.value
                            ?.get(position) as TimeLimitPresenter).isSelected = true
                        // The flags are changed on the presenters already in the list rather than
                        // by posting a new list, so this event names the old and new rows to
                        // redraw. It must come before the reassignment below, or both indices
                        // would equal position.
                        postEvent(
                            ParentalControlsEvent.UpdateLimits(
                                listOf(
                                    selectedPosition,
                                    position
                                )
                            )
                        )
                        selectedPosition = position
                    }
                    is Result.Failure -> handleError(response.error, false)
                }
            }
        }
    }

    /**
     *
     * @return label and value of each time limit option, or an empty list when the two resource arrays differ in size
     */
    private fun getTimeLimitsOptions(): List<Pair<String, Long>> {
        val labels = resourceLocator.context.resources.getStringArray(R.array.parent_time_limit_option)
        val values = resourceLocator.context.resources.getIntArray(R.array.parent_time_limit_values)

        return if (labels.size == values.size) {
            labels.mapIndexed { index, label ->
                Pair(label, values[index].toLong())
            }
        } else {
            emptyList()
        }
    }
}
