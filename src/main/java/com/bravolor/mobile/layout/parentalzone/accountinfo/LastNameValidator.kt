/*
 * Sets lastNameValid to true only for one or more ASCII letters. An empty string, spaces, digits
 * or accented letters all fail.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import androidx.lifecycle.Observer

class LastNameValidator(private val viewModel: FullNameViewModel) : Observer<String> {
    override fun onChanged(value: String) {
        val regex = "^[a-zA-Z]+\$".toRegex()
        viewModel.lastNameValid.value = regex.matches(value)
    }
}
