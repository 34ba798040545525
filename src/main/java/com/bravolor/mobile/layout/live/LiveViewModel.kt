package com.bravolor.mobile.layout.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.control.usecases.GetPageUseCase as GetPageLiveStreamUseCase
import com.bravolor.utils.Result as UseCaseResult
import kotlinx.coroutines.launch
import app.ui.ageconfig.AgeConfigViewModel as ControlThemeConfig
import viewmodel.BaseViewModel as StateViewModel

class LiveViewModel(
    private val getPageLiveStreamUseCase: GetPageLiveStreamUseCase,
    controlThemeConfig: ControlThemeConfig,
    pageId: String,
    val age: Int
): StateViewModel<LiveState>(controlThemeConfig) {
    val pageTitle = MutableLiveData<String>()
    private val themeConfig = controlThemeConfig

    /** The live page's info text the live section shows: the page title, empty until loaded. */
    val liveInfo: String get() = pageTitle.value.orEmpty()

    /** The age group's background colour, where the live section's gradient starts. */
    fun themeColor(): LiveData<Int> = themeConfig.backgroundPrimaryColor

    /**
     * Runs once, when the ViewModel is created. The request is cancelled with viewModelScope when
     * the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            // On failure pageTitle gets no value, so the title observer is never called.
            when (val result = getPageLiveStreamUseCase(GetPageLiveStreamUseCase.Params(pageId, age))) {
                is UseCaseResult.Failure -> handleError(result.error, false)
                is UseCaseResult.Success -> pageTitle.value = result.value
            }
        }
    }
}
