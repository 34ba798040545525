/*
 * Turns each ParentalZoneState into one navigation step, and is written as a Function1 so it can
 * be used directly as a state observer. Most states first highlight their menu row through
 * applyLearningReports. They then navigate in parentalZoneNavController, choosing the action by
 * R.bool.isTablet: a fragment-local action on phones and a global action on tablets. Document
 * pages read the URLs cached in ParentalZoneHomeViewModel, which are empty until their fetch
 * succeeds. Unknown and Locked use the fragment's outer navController instead.
 */
package com.bravolor.mobile.layout.parentalzone

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import tv.sensical.android.R

internal class ParentalZoneNavigationHandler(
    private val fragment: ParentalZoneHomeFragment,
    private val viewModel: ParentalZoneHomeViewModel
) : Function1<ParentalZoneState, Unit> {
    override fun invoke(state: ParentalZoneState) {
        when(state){
            // Unknown leaves the parent zone by going up in the outer graph, not in the parent
            // zone controller.
            ParentalZoneState.Unknown.INSTANCE -> {
                fragment.navController.navigateUp()
            }
            ParentalZoneState.Locked.INSTANCE -> {
                fragment.navController.navigate(
                    Uri.parse("app://app.example/welcome"),
                    navOptions {
                        // Popping the main graph, itself included, leaves no signed-in screen
                        // under the welcome page.
                        popUpTo(R.id.main_nav_graph) { inclusive = true }
                        // If the welcome page is already on top, it is reused rather than stacked
                        // a second time.
                        launchSingleTop = true
                    }
                )
            }
            ParentalZoneState.Disabled.INSTANCE -> {
                // binding!! throws if the fragment's view has been destroyed, so the handler must
                // run only while the view exists. The same holds for every row below.
                fragment.applyLearningReports(fragment.binding!!.optionTwo)
                // If the fetch failed or has not finished, this is null, and the page gets an
                // empty uri.
                val url = viewModel.childrensPrivacyPolicyUrl.value ?: ""
                navigateToUrlText("Children's Privacy Policy", url)
            }
            ParentalZoneState.Expired.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionTen)
                val url = viewModel.termsUrl.value ?: ""
                navigateToUrlText("Terms of service", url)
            }
            ParentalZoneState.Refreshing.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionEight)
                // Unlike the two cases above, which pass fixed English titles, this title comes
                // from a string resource.
                val title = fragment.resources.getString(R.string.parent_zone_option_policy)
                val url = viewModel.privacyPolicyUrl.value ?: ""
                navigateToUrlText(title, url)
            }
            ParentalZoneState.Idle.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionSeven)

                // R.bool.isTablet comes from resources, so the phone or tablet branch follows the
                // resource set the device loads.
                val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
                if (!isTablet)
                    fragment.parentalZoneNavController.navigate(R.id.action_parentalZoneHomeFragment_to_learningReportsFragment, Bundle())
                else
                    fragment.parentalZoneNavController.navigate(R.id.action_global_learningReportsFragment, Bundle())
            }
            ParentalZoneState.Loading.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionOne)

                val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
                if (!isTablet)
                    fragment.parentalZoneNavController.navigate(R.id.action_parentalZoneHomeFragment_to_accountInfoFragment, Bundle())
                else
                    fragment.parentalZoneNavController.navigate(R.id.action_global_accountInfoFragment2)
            }
            ParentalZoneState.Ready.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionFour)

                val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
                if (!isTablet)
                    fragment.parentalZoneNavController.navigate(R.id.action_parentalZoneHomeFragment_to_ParentalControlsFragment, Bundle())
                else
                    fragment.parentalZoneNavController.navigate(R.id.action_global_parentalControlsFragment, Bundle())
            }
            ParentalZoneState.Empty.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionThree)

                val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
                if (!isTablet)
                    fragment.parentalZoneNavController.navigate(R.id.action_parentalZoneHomeFragment_to_ContentFilterProfileFragment, Bundle())
                else
                    fragment.parentalZoneNavController.navigate(R.id.action_global_content_filter_Fragment, Bundle())
            }
            ParentalZoneState.Error.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionNine)

                val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
                if (!isTablet)
                    fragment.parentalZoneNavController.navigate(R.id.action_parentalZoneHomeFragment_to_profilesFragment, Bundle())
                else
                    fragment.parentalZoneNavController.navigate(R.id.action_global_profilesFragment2)
            }
            ParentalZoneState.Saved.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionFive)
                // FAQ has its own destination rather than the shared URL text page, but it sends
                // the same title and uri arguments.
                val title = fragment.resources.getString(R.string.parent_zone_option_faq)
                val url = viewModel.faqUrl.value ?: ""

                val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
                if (!isTablet)
                    fragment.parentalZoneNavController.navigate(R.id.action_parentalZoneHomeFragment_to_faq_fragment, bundleOf("title" to title, "uri" to url))
                else
                    fragment.parentalZoneNavController.navigate(R.id.action_global_faqFragment, bundleOf("title" to title, "uri" to url))
            }
            ParentalZoneState.Dismissed.INSTANCE -> {
                fragment.applyLearningReports(fragment.binding!!.optionSix)
                val title = fragment.resources.getString(R.string.parent_zone_option_help)
                // A null help URL also becomes an empty string, matching the other document pages.
                val url = viewModel.helpUrl.value ?: ""
                navigateToUrlText(title, url)
            }
            else -> {}
        }
    }

    // Opens the text page for the given URL, using the global action on tablets
    private fun navigateToUrlText(title: String, url: String) {
        val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
        if (!isTablet)
            // Both actions carry the same title and uri keys, so the destination sees the same
            // arguments on phones and tablets.
            fragment.parentalZoneNavController.navigate(R.id.action_parentalZoneHomeFragment_to_url_text_fragment, bundleOf("title" to title, "uri" to url))
        else
            fragment.parentalZoneNavController.navigate(R.id.action_global_urlTextFragment, bundleOf("title" to title, "uri" to url))
    }
}
