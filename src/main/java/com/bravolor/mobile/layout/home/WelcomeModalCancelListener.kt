/*
 * On a close click, only records a welcome modal cancel event with the page name, the tile title
 * (empty when null) and the age group; it does not navigate.
 */
package com.bravolor.mobile.layout.home

import android.view.View
import analytics3.EventField
import analytics3.TrackingEvent
import app.config.SponsoredTile

class WelcomeModalCancelListener(private val fragment: HomeFragment, private val welcomeModal: SponsoredTile, private val age: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.analytics.trackEvent(TrackingEvent.SelectionEvent.WelcomeModalCancel, mapOf(EventField.PageName to "CTA Welcome Modal", EventField.ContentTitle to (welcomeModal.title ?: ""), EventField.AgeGroup to age))
    }
}
