package com.bravolor.mobile.layout.parentalzone.accountinfo

import android.os.Bundle
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import app.databinding2.AccountInfoBinding3
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_full_name)
class FullNameFragment : BaseViewModelFragment<AccountInfoBinding3, FullNameViewModel>(
    FullNameViewModel::class
) {

    override fun observeViewModel(viewModel: FullNameViewModel) {
        // The submit button's enabled state follows the boolean from fullNameParts; updates are
        // skipped while binding is null.
        viewModel.fullNameParts.e(viewLifecycleOwner) {
            binding?.let { accountInfoBinding ->
                accountInfoBinding.btnSubmit.isEnabled = it
            }
        }
        viewModel.events.e(
            viewLifecycleOwner,
            Event.EventObserver<FullNameState> {
                when (it) {
                    is FullNameState.Closed -> {
                        // Closed pops this screen off the back stack.
                        navController.popBackStack()
                    }
                    else -> {}
                }
            }
        )
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        // Binding must exist here; the callbacks copy the two inputs into firstName and lastName.
        androidx.navigation.fragment.c_2.s(binding!!.firstNameInput.etField) {
            viewModel.firstName.k(it)
        }
        androidx.navigation.fragment.c_2.s(binding!!.lastNameInput.etField) {
            viewModel.lastName.k(it)
        }
    }
}
