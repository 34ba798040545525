/*
 * Lets the user edit a first and last name. The text of each change goes into FullNameViewModel's
 * firstName and lastName, the submit button follows submitEnabled, and a Success result is handed
 * to FullNameStateObserver. Other results are ignored.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import app.databinding2.AccountInfoBinding3
import app.databinding2.AccountInfoFormBinding
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_full_name)
class FullNameFragment : BaseViewModelFragment<AccountInfoBinding3, FullNameViewModel>(
    FullNameViewModel::class
) {

    override fun observeViewModel(viewModel: FullNameViewModel) {
        // The submit button's enabled state follows submitEnabled; updates are
        // skipped while binding is null.
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            // Because of the cast, the button is updated only when the binding is an
            // AccountInfoFormBinding; otherwise the value is dropped.
            binding?.let { accountInfoBinding ->
                (accountInfoBinding as? AccountInfoFormBinding)?.submitButton?.isEnabled = it
            }
        }
        viewModel.events.observe(
            viewLifecycleOwner,
            Event.EventObserver<AccountInfoResult> {
                when (it) {
                    is AccountInfoResult.Success -> {
                        // Success confirms the change and pops this screen off the back stack.
                        FullNameStateObserver(this@FullNameFragment)(it)
                    }
                    else -> {}
                }
            }
        )
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        // Listeners are attached after super.initNavController; binding!! throws if the binding is
        // not set yet, and every text change, including an empty one, is written as a string.
        binding!!.firstNameInput.etField.doAfterTextChanged {
            viewModel.firstName.value = it.toString()
        }
        binding!!.lastNameInput.etField.doAfterTextChanged {
            viewModel.lastName.value = it.toString()
        }
    }
}
