/*
 * Handles FeatureState events from the feature view model. UnavailableState navigates away from
 * the feature screen through the fragment's navController, with a bundle carrying a "destination"
 * entry and no navigation options; every other state is ignored.
 */
package com.bravolor.mobile.layout.feature

import android.os.Bundle
import tv.sensical.android.R

/**
 * Opens the guest welcome screen when the feature carousel is unavailable.
 */
class FeatureNavigationHandler(val mFragment: FeatureFragment) : (FeatureState) -> Unit {
    override fun invoke(t: FeatureState) {
        when (t) {
            is FeatureState.UnavailableState -> {
                val bundle = Bundle()
                bundle.putString("destination", "")
                mFragment.navController.navigate(
                    R.id.action_featureFragment_to_welcomeGuestFragment,
                    bundle,
                    null
                )
            }
            else -> return
        }
    }
}
