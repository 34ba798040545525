/*
 * Shows the email preferences layout through AccountInfoBinding2 and EmailPreferencesViewModel,
 * adding no behaviour of its own to BaseViewModelFragment.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import app.databinding2.AccountInfoBinding2
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_email_preferences)
class EmailPreferencesFragment : BaseViewModelFragment<AccountInfoBinding2, EmailPreferencesViewModel>(
    EmailPreferencesViewModel::class
)
