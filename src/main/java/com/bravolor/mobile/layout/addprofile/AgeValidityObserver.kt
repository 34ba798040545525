/*
 * Re-evaluates whole-form validity on each age change, ignoring the new value and posting
 * isFormValid's result to the shared mediator.
 */
package com.bravolor.mobile.layout.addprofile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class AgeValidityObserver(
    private val validity: MediatorLiveData<Boolean>,
    private val viewModel: ProfileFormViewModel<*>
) : Observer<Int?> {
    override fun onChanged(age: Int?) {
        validity.postValue(viewModel.isFormValid())
    }
}
