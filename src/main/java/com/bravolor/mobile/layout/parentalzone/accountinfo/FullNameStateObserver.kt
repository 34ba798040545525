/*
 * Reacts to full-name results. A valid Success shows the success message and pops back, and an
 * invalid one shows the error message and stays on screen. Other result types do nothing.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import tv.sensical.android.R

class FullNameStateObserver(private val fragment: FullNameFragment) : (AccountInfoResult) -> Unit {
    override fun invoke(it: AccountInfoResult) {
        when (it) {
            is AccountInfoResult.Success ->
                if (it.valid) {
                    fragment.showSnackBar(fragment.getString(R.string.full_name_successful_message))
                    fragment.navController.popBackStack()
                } else {
                    fragment.showSnackBar(fragment.getString(R.string.full_name_error_message))
                }
        }
    }
}
