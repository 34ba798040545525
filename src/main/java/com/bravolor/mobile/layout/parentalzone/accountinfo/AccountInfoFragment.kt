/*
 * Shows the parent's account screen and turns each AccountInfoState event from
 * AccountInfoViewModel into a dialog, a navigation or a snack bar. Rows lead to the email
 * preferences, password and full name screens. The delete flow asks for confirmation, then calls
 * deleteAccount, whose success event leaves for the welcome deep link. The PIN flow opens
 * CreatePinDialog2, passes the entered PIN to onNewPinInput and keeps the dialog in pinDialog so
 * the result event can dismiss it.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import analytics3.ScreenName
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import annotations.FragmentLayout
import com.bravolor.common.ui.dialog.AccountInfoHolder
import com.bravolor.common.ui.dialog.ConfirmDialogFragment
import com.bravolor.common.ui.dialog.CreatePinDialog2
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_account_info)
class AccountInfoFragment : BaseViewModelFragment<ViewDataBinding, AccountInfoViewModel>(
    AccountInfoViewModel::class
) {

    /**
     * Set when the PIN dialog is shown, and cleared by the Saved and Changing events and in
     * onDestroyView; null means there is no dialog to dismiss.
     */
    private var pinDialog: CreatePinDialog2? = null

    override fun getAnalyticsScreen(): ScreenName = ScreenName.ParentZoneMyAccount

    // On tablets the nested nav host fragment drives the navigation, otherwise the default controller
    private val contentNavController: NavController by lazy {
        // Being lazy, the check and the fragment lookup run once, on first read, and the result is
        // reused after that; on tablets the cast throws if navHostFragment is missing or is not a
        // NavHostFragment.
        if (resources.getBoolean(R.bool.isTablet)) {
            (parentFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        } else {
            super.navController
        }
    }

    override fun observeViewModel(viewModel: AccountInfoViewModel) {
        // Observed with viewLifecycleOwner, so events stop arriving once the view is destroyed;
        // states not listed fall to the empty else and are ignored.
        viewModel.events.observe(
            viewLifecycleOwner,
            Event.EventObserver<AccountInfoState> {
                when (it) {
                    AccountInfoState.Closed.INSTANCE -> {
                        val params = ConfirmDialogFragment.DialogBuilder()
                        params.title = getString(R.string.delete_account_title)
                        params.message = getString(R.string.delete_account_message)
                        // The dialog can't be cancelled, so it closes only through its buttons;
                        // the positive one starts deletion, and the negative one has no listener
                        // and calls nothing on the view model.
                        params.cancellable = false
                        params.positiveButton = params.ButtonBuilder(
                            getString(R.string.delete_account_positive_text)
                        ).apply {
                            listener = { viewModel.deleteAccount() }
                        }
                        params.negativeButton = params.ButtonBuilder(
                            getString(R.string.delete_account_negative_text)
                        ).apply {
                            listener = null
                        }
                        ConfirmDialogFragment.DialogFactory.create(params).show(parentFragmentManager, "delete_tag")
                    }
                    // Tablets navigate with navController and phones with contentNavController;
                    // the same split repeats for the password and full name rows below.
                    AccountInfoState.Opened.INSTANCE -> if (resources.getBoolean(R.bool.isTablet)) {
                        navController.navigate(
                            ActionOnlyNavDirections(R.id.action_accountInfoFragment_to_emailPreferencesFragment)
                        )
                    } else {
                        contentNavController.navigate(
                            ActionOnlyNavDirections(R.id.action_accountInfoFragment_to_emailPreferencesFragment)
                        )
                    }
                    AccountInfoState.Locked.INSTANCE -> if (resources.getBoolean(R.bool.isTablet)) {
                        navController.navigate(
                            ActionOnlyNavDirections(R.id.action_accountInfoFragment_to_updatePasswordFragment)
                        )
                    } else {
                        contentNavController.navigate(
                            ActionOnlyNavDirections(R.id.action_accountInfoFragment_to_updatePasswordFragment)
                        )
                    }
                    AccountInfoState.Verified.INSTANCE -> if (resources.getBoolean(R.bool.isTablet)) {
                        navController.navigate(
                            ActionOnlyNavDirections(R.id.action_accountInfoFragment_to_fullNameFragment)
                        )
                    } else {
                        contentNavController.navigate(
                            ActionOnlyNavDirections(R.id.action_accountInfoFragment_to_fullNameFragment)
                        )
                    }
                    AccountInfoState.Suspended.INSTANCE -> {
                        val title: String? = getString(R.string.parent_zone_pin_change_title)
                        // The title goes in under the "title" key, and the holder routes the
                        // entered PIN to onNewPinInput, which answers with Changing or Saved.
                        val dialog = CreatePinDialog2()
                        if (title != null) {
                            dialog.arguments = Bundle().apply {
                                putString("title", title)
                            }
                        }
                        dialog.accountInfoHolder = AccountInfoHolder { newPin: String ->
                            viewModel.onNewPinInput(newPin)
                        }
                        pinDialog = dialog
                        dialog.show(
                            parentFragmentManager,
                            CreatePinDialog2.TAG
                        )
                    }
                    // Saved is sent for a refused or failed PIN update, so the dialog closes and
                    // the error message shows; Changing below is the accepted case.
                    AccountInfoState.Saved.INSTANCE -> {
                        pinDialog?.dismiss()
                        pinDialog = null
                        showSnackBar(getString(R.string.pin_error_message))
                    }
                    AccountInfoState.Changing.INSTANCE -> {
                        pinDialog?.dismiss()
                        pinDialog = null
                        showSnackBar(getString(R.string.pin_successful_message))
                    }
                    // Sent after deleteAccount succeeds; popping entry_nav_graph inclusively
                    // removes it from the back stack, and launchSingleTop keeps a second welcome
                    // destination from stacking on top.
                    AccountInfoState.Default.INSTANCE -> {
                        navController.navigate(
                            Uri.parse("app://streaming.example/welcome"),
                            navOptions {
                                popUpTo(R.id.entry_nav_graph) {
                                    inclusive = true
                                }
                                launchSingleTop = true
                            }
                        )
                    }
                    else -> {}
                }
            }
        )
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        // Dots become spaces, so "first.last" shows as "first last"; with no current user or
        // display name the value is null.
        viewModel.displayName.setValue(
            viewModel.authenticationManager.currentUser?.displayName?.replace(".", " ")
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped together with the view, so the fragment holds no dialog reference while it has
        // no view.
        pinDialog = null
    }
}
