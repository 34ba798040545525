package viewmodel

import actions.ForgotPinActions
import analytics3.AnalyticsManager
import analytics3.EventField
import analytics3.ScreenName
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.ageconfig.AgeConfigViewModel
import com.bravolor.utils.ApiError
import com.bravolor.utils.Event
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Base of every screen view model: the screen events BaseViewModelFragment handles (errors,
 * messages, loading, back), and screen-view analytics. controlThemeConfig is the age-group theme
 * the subclasses take; the base does not read it.
 */
open class BaseViewModel2(
    controlThemeConfig: AgeConfigViewModel? = null,
    analyticsService: AnalyticsManager? = null
) : ViewModel(), KoinComponent, NavigationViewModel {

    constructor(analytics: AnalyticsManager?) : this(null, analytics)

    /** The AnalyticsManager given at construction, else the app's one from Koin. */
    val analytics: AnalyticsManager by lazy { analyticsService ?: get() }

    private val screenEventData = MutableLiveData<Event<ForgotPinActions>>()

    /** Events for BaseViewModelFragment; each is delivered once. */
    val screenEvent: LiveData<Event<ForgotPinActions>> get() = screenEventData

    /** Posts a screen event; safe from any thread. */
    fun postScreenEvent(event: ForgotPinActions) {
        screenEventData.postValue(Event(event))
    }

    /** Reports an error to the screen, which shows its message only when showMessage is true. */
    fun handleError(error: ApiError, showMessage: Boolean) {
        postScreenEvent(ForgotPinActions.ShowError(error, showMessage))
    }

    fun postError(error: ApiError, showMessage: Boolean) = handleError(error, showMessage)

    fun showError(error: ApiError, showMessage: Boolean) = handleError(error, showMessage)

    fun onError(error: ApiError, showMessage: Boolean) = handleError(error, showMessage)

    fun raise(error: ApiError, showMessage: Boolean) = handleError(error, showMessage)

    override fun navigateBack() {
        postScreenEvent(ForgotPinActions.NavigateBack)
    }

    /** Sends a screen view to the analytics trackers. */
    fun trackScreen(screen: ScreenName, params: Map<EventField, String>? = null) {
        analytics.trackScreen(screen, params)
    }

    fun logScreenView(screen: ScreenName) = trackScreen(screen)

    fun setScreen(screen: ScreenName) = trackScreen(screen)
}
