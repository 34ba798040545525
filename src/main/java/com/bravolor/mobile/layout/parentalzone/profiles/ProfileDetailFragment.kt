package com.bravolor.mobile.layout.parentalzone.profiles

import analytics3.ScreenName
import androidx.navigation.fragment.navArgs
import annotations.FragmentLayout
import com.bravolor.common.ui.SelectionListener
import com.bravolor.common.ui.dialog.BaseSensicalDialog
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import com.google.android.gms.internal.cast.q1_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_profile_detail)
class ProfileDetailFragment :
    BaseViewModelFragment<ProfileDetailViewModel>(ProfileDetailViewModel::class),
    SelectionListener<Any> {

    companion object

    override val screen: ScreenName
        get() = ScreenName.KidsProfileOverview

    var dialogFragment: BaseSensicalDialog? = null

    internal val args: ProfileDetailFragmentArgs by navArgs()

    override val viewModel: ProfileDetailViewModel by viewModel {
        q1_2.i(args.profileId)
    }

    // Codes sent back by the dialogs opened from this screen
    override fun onSelectionChanged(code: Int, data: Any) {
        // Codes 100, 101 and 102 carry the email, birth year and birth month. Year and month are
        // cast to Int, so other data throws ClassCastException. Other codes only drop the dialog
        // reference.
        when (code) {
            100 -> {
                viewModel.email.g(data.toString())
                dialogFragment?.f0(false, false)
            }
            101 -> {
                viewModel.birthYear.g(data as Int)
                dialogFragment?.f0(false, false)
            }
            102 -> {
                viewModel.birthMonth.g(data as Int)
                dialogFragment?.f0(false, false)
            }
        }
        // Dropped after every selection, so each dialog's result is handled once.
        dialogFragment = null
    }

    override fun onViewModelReady(viewModel: ProfileDetailViewModel) {
        viewModel.events.e(
            viewLifecycleOwner,
            Event.EventObserver(ProfileDetailEventHandler(this))
        )

        viewModel.saveEnabled.e(
            viewLifecycleOwner,
            NameValidityObserver(this)
        )
    }

    override fun onDestroyView() {
        // Cleared before the view goes so the dialog is not held past it.
        dialogFragment = null
        super.onDestroyView()
    }
}
