/*
 * Saves a newly picked avatar for a child profile, keeping its id and display name, and swaps in
 * the card built from the profile the backend returns.
 */
package com.bravolor.mobile.layout.rendaria

import com.bravolor.utils.Result
import app.model2.GroupUser

class UpdateAvatarContinuation(
    private val viewModel: RendaRiaViewModel,
    private val groupUser: GroupUser,
    private val imageUrl: String
) {

    suspend fun run() {
        viewModel.isLoading.value = true
        when (val result = viewModel.authenticationManager.updateChildProfile(
            groupUser.id,
            groupUser.displayName,
            imageUrl
        )) {
            is Result.Failure -> {
                // On failure, loading is cleared before the error is handled; on success, only
                // after the card is replaced.
                viewModel.isLoading.value = false
                viewModel.handleError(result.error, showMessage = false)
            }
            is Result.Success -> {
                viewModel.replaceProfilePresenter(result.value)
                viewModel.isLoading.value = false
            }
        }
    }
}
