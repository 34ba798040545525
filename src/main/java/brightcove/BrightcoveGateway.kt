/*
 * Declares suspending Brightcove fetches, each taking a policy key and a ready-built request URL
 * and returning a Result that holds either an ApiError or the mapped value.
 */
package brightcove

import app.media.BrightcoveAssets
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/** The Brightcove repository (BrightcoveRepository): video, playlist, search and search count by URL. */
interface BrightcoveGateway {
    /**
     * A playlist page comes back as BrightcoveAssets, with its videos already mapped to
     * VideoEntity.
     */
    suspend fun getPlaylist(policyKey: String, url: String): Result<ApiError, BrightcoveAssets>
    suspend fun getAsset(policyKey: String, url: String): Result<ApiError, VideoEntity>
    suspend fun getVideoCount(policyKey: String, url: String): Result<ApiError, Int>
    suspend fun getSearchVideo(policyKey: String, url: String): Result<ApiError, List<VideoEntity>>
}
