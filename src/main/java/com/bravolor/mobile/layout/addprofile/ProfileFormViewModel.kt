/*
 * Holds the profile form's state as LiveData that the fragment writes and the observers read. On
 * creation it launches a coroutine that preselects a random avatar. isFormValid combines every
 * field into the single check that the validity observers post. Subclasses supply the save action
 * through onSaveClick.
 */
package com.bravolor.mobile.layout.addprofile

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.media.usecases.GetAvatarsUseCase
import com.bravolor.utils.Result
import device.BooleanHelper
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

abstract class ProfileFormViewModel<ScreenEvent>(
    private val avatarsUseCase: GetAvatarsUseCase,
    analyticsService: AnalyticsManager
) : BaseViewModel<ScreenEvent>(analyticsService = analyticsService) {

    /**
     * Read and cleared by the fragment's text watcher, so only the first letter or digit is
     * capitalized.
     */
    var capitalizeNext: Boolean = true
    val nameValid = MutableLiveData<Boolean>()

    val title = MutableLiveData<String>()
    val avatarUrl = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val age = MutableLiveData<Int>()
    val grade = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            chooseRandomAvatar()
        }
    }

    /** Called when the form's save button is clicked (the binding's onFormUpdated). */
    abstract fun onSaveClick()

    fun onFormUpdated() = onSaveClick()

    /**
     * An empty name fails the length check even when nameValid is true, and an unset avatar also
     * fails.
     */
    fun isFormValid(): Boolean {
        return name.value != null &&
                (name.value?.length ?: 0) > 0 &&
                age.value != null &&
                grade.value != null &&
                avatarUrl.value != null &&
                BooleanHelper.orFalse(nameValid.value)
    }

    // Preselects a random avatar from the available ones
    suspend fun chooseRandomAvatar() {
        val result = avatarsUseCase()
        if (result is Result.Failure) {
            handleError(result.error, false)
        }
        if (result is Result.Success) {
            // An empty list leaves avatarUrl null, which keeps isFormValid false. Assigning value
            // directly works because viewModelScope runs on the main thread.
            avatarUrl.value = result.value.randomOrNull()
        }
    }
}
