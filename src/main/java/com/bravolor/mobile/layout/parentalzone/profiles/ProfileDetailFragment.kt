/*
 * Edits one child profile, whose id comes from the navigation arguments and is passed to the
 * Koin-created ProfileDetailViewModel. Values picked in dialogs arrive through onSelectionChanged
 * and are written into the view model's fields. View-model events go to ProfileDetailEventHandler,
 * and the saveEnabled flag drives the name-error display through NameValidityObserver.
 */
package com.bravolor.mobile.layout.parentalzone.profiles

import analytics3.ScreenName
import androidx.navigation.fragment.navArgs
import annotations.FragmentLayout
import app.databinding2.ProfileEditBinding
import com.bravolor.common.ui.SelectionListener
import com.bravolor.common.ui.dialog.BaseSensicalDialog
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_profile_detail)
class ProfileDetailFragment :
    BaseViewModelFragment<ProfileEditBinding, ProfileDetailViewModel>(ProfileDetailViewModel::class),
    SelectionListener<Any> {

    companion object {}

    override fun getAnalyticsScreen(): ScreenName =
        ScreenName.KidsProfileOverview

    /**
     * The dialog currently open from this screen, kept so that a selection can dismiss it; it is
     * cleared after every selection and when the view is destroyed.
     */
    var dialogFragment: BaseSensicalDialog? = null

    internal val args: ProfileDetailFragmentArgs by navArgs()

    /**
     * args is read when viewModel is first accessed, so profileId must be in the navigation
     * arguments by then.
     */
    override val viewModel: ProfileDetailViewModel by viewModel {
        parametersOf(args.profileId)
    }

    // Codes sent back by the dialogs opened from this screen
    override fun onSelectionChanged(code: Int, data: Any) {
        // Codes 100, 101 and 102 carry the email, birth month (MonthPickerDialog) and birth year (AgeKeypadDialog). Year and month are
        // cast to Int, so other data throws ClassCastException. Other codes only drop the dialog
        // reference.
        when (code) {
            100 -> {
                viewModel.email.set(data.toString())
                dialogFragment?.dismiss()
            }
            102 -> {
                viewModel.birthYear.set(data as Int)
                dialogFragment?.dismiss()
            }
            101 -> {
                viewModel.birthMonth.set(data as Int)
                dialogFragment?.dismiss()
            }
        }
        dialogFragment = null
    }

    override fun observeViewModel(viewModel: ProfileDetailViewModel) {
        viewModel.events.observe(
            viewLifecycleOwner,
            Event.EventObserver(ProfileDetailEventHandler(this))
        )

        // The same flag that enables saving decides whether the name input shows its format error.
        viewModel.saveEnabled.observe(
            viewLifecycleOwner,
            NameValidityObserver(this)
        )
    }

    override fun onDestroyView() {
        dialogFragment = null
        super.onDestroyView()
    }
}
