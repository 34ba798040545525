/*
 * Holds the full-name form: the edited names, their validity, the submit flag and the stored name
 * split into parts. At construction it splits the current user's display name at the first dot. It
 * then wires validators and observers so that each validity change recomputes submitEnabled
 * against those stored parts.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.bravolor.mobile.layout.addprofile.NameFormatObserver
import com.bravolor.alsazo.authentication.AuthenticationManager

class FullNameViewModel(
    val authenticationManager: AuthenticationManager
) : BaseViewModel<AccountInfoResult>() {
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()

    val firstNameValid = MediatorLiveData<Boolean>()
    val lastNameValid = MediatorLiveData<Boolean>()
    @JvmField
    val submitEnabled = MediatorLiveData<Boolean>()
    val fullNameParts: MutableLiveData<Pair<String, String>> = MutableLiveData()


    init {

        // Read current full name value
        authenticationManager.currentUser?.let { user ->
            val fullName = user.displayName
            fullNameParts.value = if (fullName != null) {
                try {
                    // limit = 2 keeps later dots in the last name. For example, "a.b.c" gives
                    // ("a", "b.c"), and "abc" gives ("abc", "").
                    val parts = fullName.split('.', limit = 2)
                    if (parts.size == 1) {
                        Pair(parts.first(), "")
                    } else {
                        Pair(parts[0], parts[1])
                    }
                } catch (e: Exception) {
                    Pair("", "")
                }
            } else {
                Pair("", "")
            }
        }

        firstNameValid.addSource(firstName, NameFormatObserver(1, this))
        // LastNameValidator writes lastNameValid, yet it is registered on firstNameValid. It runs
        // only while firstNameValid has an active observer.
        firstNameValid.addSource(lastName, LastNameValidator(this))

        // Submit enabled
        submitEnabled.addSource(firstNameValid, FirstNameValidityObserver(this))
        submitEnabled.addSource(lastNameValid, LastNameValidityObserver(this))
    }
}
