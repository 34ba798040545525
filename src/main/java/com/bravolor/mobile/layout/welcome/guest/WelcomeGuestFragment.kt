/*
 * Runs the guest age picker. It asks the view model for age groups, fills the tiles through
 * GuestContentObserver and hands events to WelcomeGuestEventHandler. A one-time destination
 * argument can send the user straight to login or onboarding. Confirming an age dialog builds a
 * guest profile and opens the main screen without the picker on the back stack.
 */
package com.bravolor.mobile.layout.welcome.guest

import analytics3.ScreenName
import android.os.Bundle
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.navigation.navOptions
import annotations.FragmentLayout
import com.bumptech.glide.Glide
import com.bravolor.common.ui.dialog.AgeGroupDialog
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.main.MainActivity
import com.bravolor.utils.Event
import app.config.AppConfig
import device.isTrue
import app.model2.GroupUser
import analytics.UserProperties
import java.util.Calendar
import tv.sensical.android.R
import app.databinding2.WelcomeBaseBinding2

@FragmentLayout(layoutId = R.layout.fragment_guest_welcome_new)
class WelcomeGuestFragment : BaseViewModelFragment<WelcomeBaseBinding2, WelcomeGuestViewModel>(WelcomeGuestViewModel::class) {

    override fun getAnalyticsScreen() = ScreenName.GuestAgePicker
    override fun onResume() {
        super.onResume()
        val activity = (activity as? MainActivity)
        // A MainActivity still waiting on login gets its pending deep link handled each time this
        // screen resumes. The second null check lets activity be smart-cast for the call.
        if (activity?.awaitingLogin.isTrue() && activity != null) {
            activity.handleDeepLink()
        }
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)

        viewModel.loadGuestAgeGroups()

        // Only the two sign-in and sign-up values navigate; any other value, or a missing
        // argument, stays on the picker.
        arguments?.getString(DESTINATION)?.let {
            when (it) {
                MAIN_TO_SIGN_IN -> {
                    navController.navigate(
                        R.id.action_welcomeGuestFragment_to_loginFragment,
                        null,
                        null
                    )
                }
                MAIN_TO_SIGN_UP -> {
                    navController.navigate(
                        R.id.action_welcomeGuestFragment_to_onboarding_nav_graph,
                        null,
                        null
                    )
                }
                else -> {}
            }
        }

        // Clearing the arguments makes the redirect one-shot, so a later initNavController on the
        // same fragment does not navigate again.
        arguments?.clear()
    }

    override fun observeViewModel(viewModel: WelcomeGuestViewModel) {
        viewModel.events.observe(this, Event.EventObserver(WelcomeGuestEventHandler(this, viewModel)))
        // Assets are observed with the view lifecycle, so tile updates stop before the binding is
        // dropped, while events use the fragment itself.
        viewModel.assetsById.observe(viewLifecycleOwner, GuestContentObserver(this))
    }

    fun loadImage(imageView: ImageView, imageUrl: String) {
        Glide.with(this).load(imageUrl).into(imageView)
    }

    /**
     * Makes the new profile active and sets analytics user properties before navigating, so the
     * main screen starts with them in place.
     */
    fun navigateToMain(ageConfig: AppConfig.AgeGroupConfig.AgeConfig) {
        // The guest has id 0 and UNKNOWN type. Bookmarks are read under the age value as a string
        // key, such as "5", and LinkedHashSet keeps their order while dropping duplicates.
        val user = GroupUser(
            0L, GroupUser.UserType.UNKNOWN, false, false, ageConfig.noRegistrationConfig.name, ageConfig.ageGroupBadge, GroupUser.CustomData(
                ageConfig.ageGroupValue.run {
                    val cal = Calendar.getInstance()
                    // The birth date is the current time minus the age value plus one year, so an
                    // ageGroupValue of 5 moves the calendar back 6 years.
                    cal.add(Calendar.YEAR, -this - 1)
                    cal.time
                }, LinkedHashSet(viewModel.customDataService.readBookmarks(ageConfig.ageGroupValue.toString()))
            )
        )
        viewModel.authenticationManager.setActiveProfile(user)
        viewModel.analyticsService.setUserProperties(with(ageConfig.noRegistrationConfig.analytics) {
            UserProperties(
                userId,
                groupId, ageConfig.ageGroupValue.toString(),
                parentId
            )
        }.properties)

        // Navigating by URI with these options removes the guest picker, so going back from main
        // does not return to it.
        val options = navOptions(NavOptionsUpToBuilder())

        navController.navigate("app://streaming.example/main".toUri(), options)
    }

    fun showStartWatchingDialog(ageConfig: AppConfig.AgeGroupConfig.AgeConfig) {
        val type = AgeGroupDialog.TAG
        AgeGroupDialog().let { ageGroupDialog ->
            ageGroupDialog.arguments = with(ageConfig.noRegistrationConfig) {
                val info1 = info1
                val info2 = info2
                val info3 = info3
                val action =
                    getString(R.string.start_watching)
                val image = ageConfig.ageGroupBadge
                Bundle().apply {
                    // Null info fields are left out of the bundle rather than stored as null.
                    info1?.let { putString("CONTENT_INFO_1", it) }
                    info2?.let { putString("CONTENT_INFO_2", it) }
                    info3?.let { putString("CONTENT_INFO_3", it) }
                    action?.let { putString("CONTENT_ACTION_TEXT", it) }
                    image?.let { putString("CONTENT_DIALOG_IMAGE", it) }
                }
            }
            ageGroupDialog.callback = object : AgeGroupDialog.AgeGroupDialogCallback {
                override fun onConfirm() {
                    navigateToMain(ageConfig)
                    ageGroupDialog.dismiss()
                }

                override fun onCancel() = ageGroupDialog.dismiss()
            }
            ageGroupDialog.show(childFragmentManager, type)
        }
    }

    companion object {
        const val DESTINATION = "destination"

        const val MAIN_TO_SIGN_IN = "MAIN_TO_SIGN_IN"

        const val MAIN_TO_SIGN_UP = "MAIN_TO_SIGN_UP"
    }


}
