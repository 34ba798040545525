package com.bravolor.mobile.layout.grid.viewall

import androidx.lifecycle.k
import app.domain.catalog.Series
import app.domain.catalog.TopicsEntity
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ChannelUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.utils.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up whether the entity shown by [viewModel] is among the active profile's favorite
 * channels and publishes the answer to the view model's favorite state.
 */
class ViewAllViewModelIsFavoriteContinuation(
    private val viewModel: ViewAllViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only topics and series can be favorited
        if (viewModel.mediaSource.currentEntity() == null ||
            viewModel.mediaSource.currentEntity() !is TopicsEntity &&
            viewModel.mediaSource.currentEntity() !is Series
        ) {
            return
        }
        val entity = viewModel.mediaSource.currentEntity() as MediaEntity
        // A logged-out user or a missing active profile ends the lookup without touching the
        // favorite state.
        if (!viewModel.authManager.isLoggedIn()) {
            return
        }
        val profileState = viewModel.authManager.activeProfile.value ?: return
        val repository = viewModel.accountRepository
        val sonUserId = profileState.user.sonUserId().toString()
        val id = entity.id
        // The kid's custom data URL; the use case adds the topicsFavorites path.
        val path = repository.getKidUrl(sonUserId)
        val params = ChannelUseCase.Params(path, id)
        val useCase = repository.getFavoriteChannelUseCase
        val result = useCase(params)
        // A failed call leaves the favorite state as it was.
        if (result is Result.Success) {
            val favorites = result.value
            val channels = profileState.profile.customData.channelsFavorites
            // Any non-empty answer marks the entity as a favorite; only its first entry is also
            // added to the account's favorite channels.
            if (favorites.isNotEmpty()) {
                viewModel.favoriteState.k(true)
                channels.add(favorites.first())
            } else {
                viewModel.favoriteState.k(false)
            }
        }
    }
}
