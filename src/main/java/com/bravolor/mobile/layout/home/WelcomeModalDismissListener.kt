/*
 * On a secondary-button click, navigates to the current media and records the CTA in the same way
 * as the accept listener.
 */
package com.bravolor.mobile.layout.home

import android.view.View
import app.config.SponsoredTile

class WelcomeModalDismissListener(private val fragment: HomeFragment, private val welcomeModal: SponsoredTile, private val age: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateToCurrentMedia()
        fragment.viewModel.trackWelcomeModalCta(welcomeModal.title, age)
    }
}
