/*
 * Handles one LiveData value in one of two modes, chosen once by the type passed at construction.
 * Each mode casts both target and value to the types it expects, so a mismatched pairing throws on
 * the first change.
 */
package com.bravolor.mobile.layout.addprofile

import androidx.lifecycle.Observer
import com.bravolor.mobile.layout.parentalzone.accountinfo.FullNameViewModel
import tv.sensical.android.R

// Shared observer: type 0 shows the name format error on a profile form, any other type validates a first name.
class NameFormatObserver(private val type: Int, private val target: Any) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = target as ProfileFormFragment<*, *>
                // A null value throws on this cast.
                val isValid = value as Boolean
                if (isValid) {
                    // birthdayInput is the field whose text sets nameValid in ProfileFormFragment.
                    fragment.binding!!.birthdayInput.hideError()
                } else {
                    fragment.binding!!.birthdayInput.showError(
                        fragment.getString(R.string.name_has_wrong_format)
                    )
                }
            }
            else -> {
                val viewModel = target as FullNameViewModel
                val name = value as String
                // Only ASCII letters with at least one character pass: "Ann" gives true, while
                // "Mary Jo", "Zoë" and "" give false.
                viewModel.firstNameValid.setValue(
                    name.matches(Regex("^[a-zA-Z]+$"))
                )
            }
        }
    }
}
