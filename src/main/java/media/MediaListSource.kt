package media

import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/**
 * A use case that loads a list of media one page at a time (page counts from 0), as
 * DynamicPagingSource pages it; the Kotlin form of the decompiled MediaListSource.java.
 */
interface MediaListSource<T : List<MediaEntity>, Params> {
    suspend fun fetchMedia(params: Params, page: Int): Result<ApiError, T>
}
