/*
 * Forwards every observed string, null included, to _selectedAvatarEventLiveData through
 * postValue.
 */
package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.Observer

class PageObserver(
    private val viewModel: NavHostViewModel)
    : Observer<String?> {
    override fun onChanged(t: String?) {
        viewModel._selectedAvatarEventLiveData.postValue(t)
    }
}
