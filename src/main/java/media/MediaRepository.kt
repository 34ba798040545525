/*
 * Declares the catalogue reads for topics, shows, podcast shows, hero rows and avatars. Each call
 * suspends and returns a Result that holds either an ApiError or the data. preloadAll reports its
 * outcome as a Boolean inside that Result.
 */
package media

import app.domain.catalog.Series
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TopicsEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/**
 * The Firestore media catalogue (shows, podcast shows, topics, hero rows, avatars); implemented by
 * com.bravolor.sensical.data.media.repository.MediaRepositoryImpl.
 */
interface MediaRepository {
    /**
     * The collection argument may be null; the same holds for getShowById.
     */
    suspend fun getTopicById(id: String, collection: String?): Result<ApiError, TopicsEntity>
    suspend fun getTopics(requested: Int, mode: Int, limit: Int): Result<ApiError, List<TopicsEntity>>
    suspend fun getHero(col: String): Result<ApiError, List<Series>>
    suspend fun getShows(requested: Int, mode: Int, col: String, orderField: String, limit: Int): Result<ApiError, List<ShowsEntity>>
    suspend fun getShowById(id: String, collection: String?): Result<ApiError, ShowsEntity>
    suspend fun preloadAll(): Result<ApiError, Boolean>
    suspend fun getPodcastShowById(id: String): Result<ApiError, ShowsEntity>
    suspend fun getAvatars(): Result<ApiError, List<String>>
}
