package com.bravolor.mobile.layout.live

/**
 * Receives each non-null page title passed on by LiveFragment's mediator.
 */
class PageIdObserver(private val fragment: LiveFragment): (String) -> Unit {
    override fun invoke(t: String) {
        // A non-empty title currently triggers no action.
        if (t.isNullOrEmpty()) {
        } else {
        }
    }
}
