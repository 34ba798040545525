/*
 * Adds or removes the entity as a channel favorite, choosing by reading the view model's favorite
 * state once at the start. Either branch builds its params from the same kid custom-data URL and
 * the entity id. A successful result then inverts that same state, so the next call takes the
 * other branch. The scope argument is never used.
 */
package com.bravolor.mobile.layout.grid.viewall

import androidx.lifecycle.k
import app.domain.catalog.TopicsEntity
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddChannelFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemoveChannelFavoriteUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import device.BooleanHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Toggles [entity] in the favorite channels of [profileState]: removes it when it is currently
 * a favorite, adds it otherwise, and flips the view model's favorite state on success.
 */
class ViewAllViewModelUpdateFavoritesContinuation(
    private val viewModel: ViewAllViewModel,
    private val profileState: ProfileState,
    private val entity: TopicsEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch assigns this exactly once, so it is set before the cast below.
        val result: Any?
        if (BooleanHelper.isTrue(viewModel.favoriteState.value)) {
            val repository = viewModel.accountRepository
            val sonUserId = profileState.user.sonUserId().toString()
            val id = entity.id
            val path = repository.getKidUrl(sonUserId)
            val params = RemoveChannelFavoriteUseCase.Params(path, id)
            val useCase = repository.removeChannelFavoriteUseCase
            result = useCase(params)
        } else {
            val repository = viewModel.accountRepository
            val sonUserId = profileState.user.sonUserId().toString()
            val id = entity.id
            val title = entity.title
            val imagePath = entity.imagePath ?: ""
            val path = repository.getKidUrl(sonUserId)
            val params = AddChannelFavoriteUseCase.Params(path, id, title, imagePath)
            val useCase = repository.addChannelFavoriteUseCase
            result = useCase(params)
        }
        // A result that is not Success leaves the favorite state unchanged.
        val outcome = result as Result<*, *>
        if (outcome is Result.Success) {
            outcome.value as Boolean
            val favoriteState = viewModel.favoriteState
            // Negating the current value turns false into true after a successful add, and true
            // into false after a successful removal.
            favoriteState.k(!BooleanHelper.isTrue(favoriteState.value))
        }
    }
}
