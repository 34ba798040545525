/*
 * Fetches single Brightcove assets, playlists, search results and result counts through
 * BrightcoveApiService, with each call taking a policy key and a full URL. Every method takes the
 * same two steps. It runs the request and turns the outcome into a Result of the raw response
 * model. It then maps a success through the mapper facade, or reads a field, and passes failures
 * through unchanged. The class keeps no state between calls, so its methods can be called in any
 * order.
 */
package com.bravolor.sensical.data.brightcove.repository

import kotlin.coroutines.cancellation.CancellationException
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.media.BrightcoveAssets as VideoPage
import api.BrightcoveApiService
import app.brightcove.AssetMappers as BrightcoveAssetMapperFacade
import app.brightcove2.BrightcoveAsset
import app.brightcove2.BrightcoveResponse
import retrofit2.HttpException

internal class BrightcoveApiDataSource constructor(
    private val apiService: BrightcoveApiService,
    private val brightcoveMapperFacade: BrightcoveAssetMapperFacade,
) {

    suspend fun getAsset(
        policyKey: String,
        url: String,
    ): Result<ApiError, VideoEntity> {
        // A successful response with no body falls back to this default-constructed asset, so the
        // mapper is handed an asset, never null.
        val fallback = BrightcoveAsset()
        // An unsuccessful response or any thrown error becomes a failure; an empty body falls back
        val res: Result<ApiError, BrightcoveAsset> = try {
            // The service takes the URL first and the policy key second. Both are plain Strings
            // passed by position, so swapping them would send the key as the URL without any
            // compile error.
            val response = apiService.fetchAsset(url, policyKey)
            if (response.isSuccessful) {
                Result.Success(response.body() ?: fallback)
            } else {
                // A non-2xx response, such as a 404, is wrapped in HttpException, so the error
                // still carries the status code and the response.
                Result.Failure(ApiError.ServerError(HttpException(response)))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure(ApiError.ServerError(e))
        }

        // The failure has to be rebuilt because its success type changes from the raw asset to
        // VideoEntity. The error object itself is reused as is.
        return when (res) {
            is Result.Failure -> Result.Failure(res.error)
            is Result.Success -> {
                Result.Success(brightcoveMapperFacade.assetMapper(res.value))
            }
        }
    }

    suspend fun getPlaylist(
        policyKey: String,
        url: String,
    ): Result<ApiError, VideoPage> {
        val fallback = BrightcoveResponse()
        val res: Result<ApiError, BrightcoveResponse> = try {
            val response = apiService.fetchPlaylist(url, policyKey)
            if (response.isSuccessful) {
                Result.Success(response.body() ?: fallback)
            } else {
                Result.Failure(ApiError.ServerError(HttpException(response)))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure(ApiError.ServerError(e))
        }

        return when (res) {
            is Result.Failure -> Result.Failure(res.error)
            is Result.Success -> {
                Result.Success(brightcoveMapperFacade.assetsMapper(res.value))
            }
        }
    }

    /**
     * This follows the same flow as getPlaylist but calls the search endpoint. Both map the raw
     * response through assetsMapper into a VideoPage.
     */
    suspend fun getSearchVideos(policyKey: String, url: String): Result<ApiError, VideoPage> {
        val fallback = BrightcoveResponse()
        val res: Result<ApiError, BrightcoveResponse> = try {
            val response = apiService.fetchSearchVideos(url, policyKey)
            if (response.isSuccessful) {
                Result.Success(response.body() ?: fallback)
            } else {
                Result.Failure(ApiError.ServerError(HttpException(response)))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure(ApiError.ServerError(e))
        }

        return when (res) {
            is Result.Failure -> Result.Failure(res.error)
            is Result.Success -> {
                Result.Success(brightcoveMapperFacade.assetsMapper(res.value))
            }
        }
    }

    /**
     * This calls the search endpoint and keeps only the response's count, with no mapping of
     * videos. An empty successful body yields the count of a default-constructed response.
     */
    suspend fun getVideoCount(
        policyKey: String,
        url: String,
    ): Result<ApiError, Int> {
        val fallback = BrightcoveResponse()
        val res: Result<ApiError, BrightcoveResponse> = try {
            val response = apiService.fetchSearchVideos(url, policyKey)
            if (response.isSuccessful) {
                Result.Success(response.body() ?: fallback)
            } else {
                Result.Failure(ApiError.ServerError(HttpException(response)))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure(ApiError.ServerError(e))
        }

        return when (res) {
            is Result.Failure -> Result.Failure(res.error)
            is Result.Success -> Result.Success(res.value.count)
        }
    }
}
