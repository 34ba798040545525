/*
 * Re-evaluates whole-form validity on each name change, ignoring the new value and posting
 * isFormValid's result to the shared mediator.
 */
package com.bravolor.mobile.layout.addprofile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class NameValidityObserver(
    private val validity: MediatorLiveData<Boolean>,
    private val viewModel: ProfileFormViewModel<*>
) : Observer<String?> {
    override fun onChanged(name: String?) {
        validity.postValue(viewModel.isFormValid())
    }
}
