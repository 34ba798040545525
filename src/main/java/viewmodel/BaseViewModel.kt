package viewmodel

import analytics3.AnalyticsManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.ageconfig.AgeConfigViewModel
import com.bravolor.utils.Event

/**
 * A BaseViewModel2 with a stream of screen states of type T, each delivered once. The set/send
 * forms set the value at once (main thread); the post forms post it from any thread.
 */
open class BaseViewModel<T>(
    controlThemeConfig: AgeConfigViewModel? = null,
    analyticsService: AnalyticsManager? = null
) : BaseViewModel2(controlThemeConfig, analyticsService) {

    constructor(analytics: AnalyticsManager?) : this(null, analytics)

    val stateEvent = MutableLiveData<Event<T>>()

    val events: LiveData<Event<T>> get() = stateEvent

    val event: LiveData<Event<T>> get() = stateEvent

    val navigationEvent: LiveData<Event<T>> get() = stateEvent

    val screenEvents: MutableLiveData<Event<T>> get() = stateEvent

    fun setState(state: T) {
        stateEvent.value = Event(state)
    }

    fun sendEvent(state: T) = setState(state)

    fun emitEvent(state: T) = setState(state)

    fun sendAction(state: T) = setState(state)

    fun updateState(state: T) = setState(state)

    fun postState(state: T) {
        stateEvent.postValue(Event(state))
    }

    fun postEvent(state: T) = postState(state)
}
