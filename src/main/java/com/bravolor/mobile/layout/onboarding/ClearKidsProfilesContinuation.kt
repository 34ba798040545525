package com.bravolor.mobile.layout.onboarding

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the kids profiles stored for the onboarding flow.
 */
class ClearKidsProfilesContinuation(
    private val viewModel: OnBoardingVerifyAgeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clears every stored kids profile; no result is checked here.
        viewModel.profileRepository.clearKidsProfiles()
    }
}
