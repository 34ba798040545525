/*
 * Maps each navigation event to one screen change or dialog owned by the NavHostFragment. Back,
 * Cancel, Submit, Skip and Dismiss are tested in one if-chain, and OpenPage, ShowResult,
 * ShowDetail, ShowItem and Retry in a second, so every event is checked against both chains. The
 * PIN flow spans several events. Submit creates the PIN dialog and stores it in
 * fragment.pinDialog. Dismiss clears its entry while it is visible. Skip closes it, drops the
 * reference and opens the parent zone.
 */
package com.bravolor.mobile.layout.navhost

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.bravolor.common.ui.dialog.ActionHolder
import com.bravolor.common.ui.dialog.BlockMessageDialog
import com.bravolor.common.ui.dialog.FilterContentDialog
import com.bravolor.common.ui.dialog.PinEntryDialog
import com.bravolor.common.ui.dialog.TextInputHolder
import kotlinx.coroutines.launch
import tv.sensical.android.R

class NavEventObserver(
    private val fragment: NavHostFragment,
    private val viewModel: NavHostViewModel
) : (NavEvent) -> Unit {
    override fun invoke(event: NavEvent) {
        if (event is NavEvent.Back) {
            val fragmentNavController = fragment.navController
            val mainScreenOrigin = true
            // This path always passes main_screen_origin as true to the destination.
            val bundle = bundleOf("main_screen_origin" to mainScreenOrigin)

            fragmentNavController.navigate(
                R.id.action_mainFragment_to_rendaRia,
                bundle,
                null
            )
        } else if (event is NavEvent.Cancel) {
            // NavOptionsConfig removes entry_nav_graph and everything above it and launches
            // single-top before the welcome deep link opens.
            val options = navOptions(NavOptionsConfig)
            fragment.navController.navigate(Uri.parse("app://streaming.example/welcome"), options)
        } else if (event is NavEvent.Submit) {
            // Ask for the parent PIN before opening the parent zone
            val pinDialog = PinEntryDialog.newInstance(
                fragment.getString(R.string.parent_zone_pin_gate_title),
                fragment.getString(R.string.parent_zone_pin_gate_subtitle),
                fragment.getString(R.string.parent_zone_pin_gate_action)
            )
            pinDialog.pinCallbacks = TextInputHolder(PinSubmitHandler(fragment))
            pinDialog.dialogCallbacks = ActionHolder(ForgotPinHandler(fragment))
            // Set before show so that PinSubmitHandler, ForgotPinHandler and later Skip or Dismiss
            // events can reach and dismiss this dialog.
            fragment.pinDialog = pinDialog
            pinDialog.show(fragment.childFragmentManager, PinEntryDialog.TAG)
        } else if (event is NavEvent.Skip) {
            // This closes the PIN dialog and opens the parent zone
            fragment.pinDialog?.takeIf { it.isVisible }?.dismiss()
            // Cleared even when the dialog was already hidden, so a later Dismiss event finds no
            // dialog to reset.
            fragment.pinDialog = null
            fragment.navController.navigate(
                R.id.action_mainFragment_to_parentalZoneHomeFragment,
                null,
                null
            )
        } else if (event is NavEvent.Dismiss) {
            // Only the typed entry of a visible dialog is cleared; the dialog itself stays open.
            fragment.pinDialog?.takeIf { it.isVisible }?.also { dialog ->
                dialog.keypadView.clearEntry()
            }
        }
        if (event is NavEvent.OpenPage) {
            // showControls is set to true before loadMedia reads it, so the media always loads
            // with controls shown. autoPlay and startMuted keep their current values.
            fragment.mediaViewModel.value.apply {
                showControls = true
                loadMedia(event.pageId, autoPlay, showControls, startMuted)
            }
            // This opens the video player on the live channel of the profile's age group
            fragment.findNavController().navigate(R.id.action_global_playerFragment, bundleOf("arg_is_live" to true), null)
        } else if (event is NavEvent.ShowResult) {
            // The dialog's callback is WelcomeGuestHandler, which clears the session and opens the
            // guest welcome screen.
            fragment.showContentDialog(event.result, WelcomeGuestHandler(fragment, viewModel))
        } else if (event is NavEvent.ShowDetail) {
            (fragment.viewModel as NavHostViewModel).videoLiveData.value?.referenceId?.also { id ->
                with(event.detail) {
                    // Reached only when videoLiveData holds a video with a referenceId; otherwise
                    // the event is ignored.
                    FilterContentDialog().apply {
                        // Each optional text is put in the bundle only when it is non-null, so the
                        // dialog sees a missing key rather than a null value.
                        arguments = bundleOf().apply {
                            putString("CONTENT_ID", id)
                            title?.let { putString("CONTENT_TITLE", it) }
                            description?.let { putString("CONTENT_BODY", it) }
                            ctaBlockVideo?.let { putString("CONTENT_ACTION_1", it) }
                            ctaBlockShowVideos?.let { putString("CONTENT_ACTION_2", it) }
                            ctaCancel?.let { putString("CONTENT_ACTION_3", it) }
                        }
                        listener = NavHostVideoDialogListener(fragment, this)
                    }
                }.also {
                    it.show(fragment.requireFragmentManager(), FilterContentDialog.TAG)
                }
            }
        } else if (event is NavEvent.ShowItem) {
            BlockMessageDialog().apply {
                // As with the filter dialog, only the non-null texts of the item become bundle
                // entries.
                arguments = bundleOf().apply {
                    event.item.title?.also { putString("CONTENT_TITLE", it) }
                    event.item.description?.also {
                        putString(
                            "CONTENT_BODY",
                            it
                        )
                    }
                    event.item.ctaClose?.also {
                        putString(
                            "CONTENT_ACTION",
                            it
                        )
                    }
                }
                    dismissListener = HomeNavigationListener(this, fragment)
            }.also {
                it.show(fragment.requireFragmentManager(), BlockMessageDialog.TAG)
            }
        } else if (event is NavEvent.Retry){
            // checkAgeUp runs in the shared view model's scope, not in the observer's view model,
            // so its lifetime follows the shared view model.
            val sharedViewModel = fragment.sharedViewModel.value
            sharedViewModel.viewModelScope
                .launch { sharedViewModel.checkAgeUp() }
        }
    }
}
