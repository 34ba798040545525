/*
 * Serves the Brightcove gateway by handing each call to BrightcoveApiDataSource inside
 * withContextCompat with the IO dispatcher. Results and errors from the data source come back
 * untouched, except that search results are narrowed from a page to its list of videos.
 */
package com.bravolor.sensical.data.brightcove.repository

import com.bravolor.player.CoroutineUtils.withContextCompat
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.media.BrightcoveAssets as VideoPage
import brightcove.BrightcoveGateway as BrightcoveRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class BrightcoveRepositoryImpl constructor(
    private val remoteSource: BrightcoveApiDataSource,
) : BrightcoveRepository {

    /**
     * Dispatchers.IO is the kotlinx.coroutines pool meant for blocking I/O. It is fixed here
     * rather than injected, so every method uses it and tests cannot swap it.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun getPlaylist(
        policyKey: String,
        url: String,
    ): Result<ApiError, VideoPage> {
        return withContextCompat(ioDispatcher) {
            remoteSource.getPlaylist(
                policyKey = policyKey,
                url = url,
            )
        }
    }

    override suspend fun getAsset(
        policyKey: String,
        url: String,
    ): Result<ApiError, VideoEntity> {
        return withContextCompat(ioDispatcher) {
            remoteSource.getAsset(
                policyKey = policyKey,
                url = url,
            )
        }
    }

    override suspend fun getVideoCount(
        policyKey: String,
        url: String,
    ): Result<ApiError, Int> {
        return withContextCompat(ioDispatcher) {
            remoteSource.getVideoCount(
                policyKey = policyKey,
                url = url
            )
        }
    }

    /**
     * Only the videos of the mapped page are returned, and all other page fields are dropped. The
     * failure is rebuilt because the success type changes from the page to List<VideoEntity>.
     */
    override suspend fun getSearchVideo(
        policyKey: String,
        url: String,
    ): Result<ApiError, List<VideoEntity>> {
        return withContextCompat(ioDispatcher) {
            when (val res = remoteSource.getSearchVideos(
                url = url,
                policyKey = policyKey
            ))
            {
                is Result.Failure -> Result.Failure(res.error)
                is Result.Success -> Result.Success(res.value.videos)
            }
        }
    }
}
