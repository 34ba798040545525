package com.bravolor.mobile.layout.addprofile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Rechecks the profile form's validity when the avatar URL changes. */
class AvatarValidityObserver(
    private val validity: MediatorLiveData<Boolean>,
    private val viewModel: ProfileFormViewModel<*>
) : Observer<String?> {
    override fun onChanged(avatarUrl: String?) {
        validity.postValue(viewModel.isFormValid())
    }
}
