/*
 * On a primary-button click, navigates to the current media, then records the welcome modal CTA
 * with the tile title and age group.
 */
package com.bravolor.mobile.layout.home

import android.view.View
import app.config.SponsoredTile

class WelcomeModalAcceptListener(private val fragment: HomeFragment, private val welcomeModal: SponsoredTile, private val age: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateToCurrentMedia()
        fragment.viewModel.trackWelcomeModalCta(welcomeModal.title, age)
    }
}
