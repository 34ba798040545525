/*
 * Fetches one welcome age selector item by id, reports a failure through showError and publishes a
 * success to assetsById.
 */
package com.bravolor.mobile.layout.welcome.guest

import app.config.WelcomeAgeSelectorItemModel
import com.bravolor.utils.Result
import com.bravolor.utils.ApiError

internal suspend fun WelcomeGuestViewModel.loadWelcomeAgeSelectorItem(id: String): Result<ApiError, WelcomeAgeSelectorItemModel> {
    val result = welcomeAgeSelectorItemUseCase(id)
    result.onFailure { showError(it, false) }
    result.onSuccess {
        // The map holds only this item, keyed by its ageGroup.
        val welcomeAgeSelectorItemModel = HashMap<Int, WelcomeAgeSelectorItemModel>()
        welcomeAgeSelectorItemModel[it.ageGroup] = it
        assetsById.postValue(welcomeAgeSelectorItemModel)
    }
    return result
}
