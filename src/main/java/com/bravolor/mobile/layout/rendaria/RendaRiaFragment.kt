/*
 * Shows a horizontally centered row of profile cards and turns each ScreenEvent from the view
 * model into navigation, a dialog, or a list refresh. initNavController starts setupViews and
 * installs the adapter and layout manager. observeViewModel then wires three streams: events,
 * profileItems into recyclerAdapter through RendaRiaListObserver, and isExpanded through
 * AdapterRefreshObserver. activeDialog and pinGateDialog keep the dialogs currently shown, so
 * later events can dismiss or reset them. PIN text from the dialogs is sent to the view model in
 * viewModelScope, and the dialogs change again only when a PinResult or ShowKeypad event arrives.
 */
package com.bravolor.mobile.layout.rendaria

import android.os.Bundle
import analytics.UserProperties
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.alsazo.authentication.ageInYears
import annotations.FragmentLayout as ViewBindingFragment
import com.bravolor.common.ui.dialog.ActionHolder
import com.bravolor.common.ui.dialog.BaseSensicalDialog
import com.bravolor.common.ui.dialog.CreatePinDialog
import com.bravolor.common.ui.dialog.PinEntryDialog
import com.bravolor.common.ui.dialog.TextDialog
import com.bravolor.common.ui.dialog.TextInputHolder
import com.bravolor.common.ui.dialog.TimeOptionDialog
import com.bravolor.common.ui.dialog.TimeOptionMobileDialog
import com.bravolor.common.ui.dialog.TimeUpDialog
import com.bravolor.common.ui.dialog.TimesUpKeypadDialog
import com.bravolor.common.ui.dialog.TimesUpKeypadDialog2 as TimesUpKeypadMobileDialog
import com.bravolor.common.ui.dialog.RendaRiaDialogHolder
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.main.MainActivity
import com.bravolor.mobile.layout.onboarding.dialogs.AvatarPickDialog
import com.bravolor.mobile.ui.cards.views.KidsProfileCardView
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.player.CoroutineUtils
import kotlinx.coroutines.launch
import com.bravolor.utils.Event
import org.koin.core.parameter.parametersOf
import app.databinding2.RendaRiaBinding
import device.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics3.ScreenName
import tv.sensical.android.R

@ViewBindingFragment(layoutId = R.layout.fragment_who_is_watching)
class RendaRiaFragment :
    BaseViewModelFragment<RendaRiaBinding, RendaRiaViewModel>(RendaRiaViewModel::class),
    TimesUpKeypadDialog.PinListener {

    override fun getAnalyticsScreen(): ScreenName = ScreenName.WhosWatching
    /**
     * Koin resolves the view model with the string "onBoarding" as its injection parameter.
     */
    override val viewModel: RendaRiaViewModel by viewModel(parameters = { parametersOf("onBoarding") })

    /**
     * Holds the last dialog of the time-up or avatar flow. The PinResult branch reads it to
     * dismiss it or reset its keypad, so each new dialog in that flow must be stored here.
     */
    var activeDialog: BaseSensicalDialog? = null

    /**
     * Stays null until initNavController runs with a context. Until then, RendaRiaListObserver's
     * ?. call drops list updates.
     */
    var recyclerAdapter: CardAdapter<*>? = null
    /**
     * Read from the fragment arguments and passed on unchanged when navigating to add a profile.
     */
    private var mainScreenOrigin: Boolean = false

    /**
     * Kept apart from activeDialog so the PIN gate and the time-up keypad don't replace each
     * other. ShowKeypad resets only this one.
     */
    private var pinGateDialog: PinEntryDialog? = null

    companion object {
        /**
         * Default index of UpdateProfile events.
         */
        const val defaultIndex: Int = 0
    }

    override fun onResume() {
        super.onResume()

        // With a host that isn't MainActivity, the ?. call yields null before orFalse. Deep-link
        // handling is retried on every resume while login is still awaited.
        if ((activity as? MainActivity)?.awaitingLogin.orFalse()) {
            (activity as? MainActivity)?.handleDeepLink()
        }
    }

    override fun onPinEntered(pin: String) {
        // The keypad entry is checked in viewModelScope, so the work is tied to the view model,
        // not to this fragment's view.
        viewModel.viewModelScope.launch { viewModel.validatePin(pin) }
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        // Loading starts before the list is set up. Its results reach this screen only through the
        // streams registered in observeViewModel.
        viewModel.viewModelScope.launch { viewModel.setupViews() }
        // Missing arguments count as false.
        mainScreenOrigin = arguments?.getBoolean("main_screen_origin", false).orFalse()


        // Without a context the whole setup is skipped, and recyclerAdapter stays null.
        context?.let {
            (binding!! as RendaRiaBinding).let { binding ->
                recyclerAdapter = CardAdapter<KidsProfileCardView>(listOf(KidsProfileCardView::class.java))

                binding.recyclerView.run {
                    adapter = recyclerAdapter
                    // Pads both sides equally when the cards don't fill the width. For example,
                    // width 1000 with 3 cards of 200 gives 500 − 300 = 200 padding on each side.
                    layoutManager =
                        CenterItemHorizontalLayoutManager(requireContext())
                    CoroutineUtils.addDivider(this)
                }
            }
        }
    }

    override fun observeViewModel(viewModel: RendaRiaViewModel) {
        viewModel.events.observe(viewLifecycleOwner, Event.EventObserver<ScreenEvent> {
            // Used as a statement, so each branch is a side effect only.
            when (it) {
                // Nothing is done for a dismiss event here.
                ScreenEvent.DismissEvent -> {

                }
                is ScreenEvent.UpdateProfile -> {
                    kotlin.run {
                        ((binding!! as RendaRiaBinding).recyclerView.adapter as? CardAdapter<*>)?.run {
                            it.run {
                                // Inside it.run the receiver is the UpdateProfile event, which has
                                // no replaceItems, so the call resolves to the adapter from the
                                // outer run. It passes null, not the event's items or index.
                                replaceItems(null)
                            }
                        }
                    }
                }

                ScreenEvent.NavigateAddProfile -> {
                    // main_screen_origin is forwarded so the add-profile screen sees the same
                    // origin this screen got.
                    navController.navigate(
                        R.id.action_rendaRia_to_addProfileFragment,
                        Bundle().apply {
                            putBoolean(
                                "main_screen_origin",
                                mainScreenOrigin
                            )
                        })
                }

                is ScreenEvent.ProfileSelected -> {
                    // Uses the fragment's own viewModel property, not the observeViewModel
                    // parameter, because the lambda's parameter shadows nothing here but the name
                    // does.
                    val fragmentViewModel = this@RendaRiaFragment.viewModel
                    val profile = it.groupUser
                    val authManager = fragmentViewModel.authenticationManager
                    // The active profile is set before the analytics properties read currentGroup
                    // and currentUser and before navigating away.
                    authManager.setActiveProfile(profile)
                    // A missing user id or birth date becomes "".
                    val userProperties = UserProperties(
                        profile.id.toString(),
                        (authManager.currentGroup?.id ?: 0).toString(),
                        profile.customData.birthdate?.let { date -> ageGroupOf(ageInYears(date)).toString() } ?: "",
                        authManager.currentUser?.id?.toString() ?: ""
                    ).properties
                    // The group id falls back to "0" when there is no current group.
                    fragmentViewModel.analytics.setUserProperties(userProperties)

                    navController.navigate(
                        R.id.action_rendaRia_to_mainFragment,
                        null,
                        navOptions {
                            // inclusive also pops this screen, so Back from the main screen
                            // doesn't return to profile selection.
                            popUpTo(R.id.rendaRiaFragment) {
                                inclusive = true
                            }
                        }
                    )
                }


                is ScreenEvent.EditAvatar -> {
                    // The picker opens on the user's current avatar. The listener gets the whole
                    // event so it can read groupUser when a pick is made.
                    activeDialog = AvatarPickDialog.newInstance(it.groupUser.avatarUrl).apply {
                        avatarCallback = ProfileDialogListener(viewModel, it)
                    }
                    // Shown on the activity's fragment manager, unlike the time-up dialogs
                    // (parentFragmentManager) and the PIN gate (childFragmentManager).
                    activeDialog?.show(requireActivity().supportFragmentManager, AvatarPickDialog.TAG)
                }

                is ScreenEvent.ShowDialogEvent -> {
                    activeDialog = TimeUpDialog().apply {
                        // The first lambda opens the keypad and stores it in activeDialog,
                        // replacing the TimeUpDialog reference. The second argument is the
                        // TimeUpDialog itself, since `this` inside apply is that dialog.
                        listener = RendaRiaDialogHolder({
                            activeDialog = TimesUpKeypadMobileDialog.newInstance().apply {
                                // Entered PINs come back to onPinEntered.
                                pinListener = this@RendaRiaFragment
                            }.also { dialog ->
                                dialog.show(this@RendaRiaFragment.parentFragmentManager, TimesUpKeypadDialog.TAG)
                            }
                        }, this)
                        show(this@RendaRiaFragment.parentFragmentManager, TimeUpDialog.TAG)
                    }
                }

                is ScreenEvent.PinResult -> {
                    if (it.success) {

                        // Dismisses whatever activeDialog holds, normally the keypad, before the
                        // time-option dialog takes its place.
                        activeDialog?.dismiss()
                        activeDialog = TimeOptionMobileDialog().apply {
                            // Back and outside taps can't close it, so the user must choose
                            // through the listener.
                            isCancelable = false
                            listener = RendaRiaDialogListener(this@RendaRiaFragment)
                        }.also { dialog -> dialog.show(parentFragmentManager, TimeOptionDialog.TAG) }

                    } else {
                        (activeDialog as? TimesUpKeypadMobileDialog)?.apply {
                            // On a wrong PIN, only a keypad stored in activeDialog is reset. Any
                            // other dialog is left unchanged.
                            keypadView.clearEntry()
                            showHint()
                        }
                    }
                }

                is ScreenEvent.ShowPrivacyPolicy -> {
                    val title = getString(R.string.parent_zone_option_policy)
                    // The policy text goes into a child dialog under a fixed tag.
                    TextDialog.newInstance(title, it.text).show(childFragmentManager, "SensicalTextDialog")
                }
                is ScreenEvent.ShowPinGate -> {
                    pinGateDialog = PinEntryDialog.newInstance(getString(R.string.parent_zone_pin_gate_title),
                        getString(R.string.parent_zone_pin_gate_subtitle),
                        getString(R.string.parent_zone_pin_gate_action)
                    ).apply {
                        pinCallbacks = TextInputHolder({ result ->
                            val fragmentViewModel = this@RendaRiaFragment.viewModel
                            // verifyPin is launched and the dialog closes at once, without waiting
                            // for the check.
                            fragmentViewModel.viewModelScope.launch { fragmentViewModel.verifyPin(result) }
                            pinGateDialog?.dismiss()
                        })

                        dialogCallbacks = ActionHolder({
                            // Closes the gate before leaving for the forgot-PIN flow.
                            pinGateDialog?.dismiss()
                            this@RendaRiaFragment.navController.navigate(R.id.action_global_ForgotPin)
                        })
                    }

                    // Registered under CreatePinDialog.TAG, so lookups by that tag find this
                    // PinEntryDialog.
                    pinGateDialog?.show(childFragmentManager, CreatePinDialog.TAG)

                }

                is ScreenEvent.ShowKeypad -> {
                    pinGateDialog?.apply {
                        // A null, dismissed, or paused gate is left alone. Because the pin
                        // callback dismisses the gate right away, this clears entries only while
                        // it is still showing.
                        if (isResumed) {
                            keypadView.clearEntry()
                        }
                    }

                }


            }
        })


        // Each emitted list replaces the adapter's items.
        viewModel.profileItems.observe(viewLifecycleOwner, RendaRiaListObserver(this))

        // Any change of isExpanded rebinds all cards.
        viewModel.isExpanded.observe(viewLifecycleOwner, AdapterRefreshObserver(this))
    }
}
