package com.bravolor.mobile.layout.parentalzone.profiles

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A no-argument callback that runs deleteProfile for the delete dialog's positive button.
 */
internal class SaveProfileAction(private val fragment: ProfileDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.run { viewModelScope.launch { deleteProfile() } }
    }
}
