/*
 * Fetches Epg and VMap documents by URL through StreamApi and turns the network schema into domain
 * objects with the mapper facade, wrapping each outcome in a Result. Mapped Epg results are kept
 * per URL in a shared concurrent map and served from it while still fresh, while VMap is fetched
 * on every call. Both fetch helpers turn an unsuccessful HTTP status or any thrown exception into
 * ApiError.ServerError. A successful response with no body becomes an empty default schema object.
 */
package com.bravolor.sensical.data.xml.repository

import app.network.StreamApi
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.mapper.MapperAggregator as XmlMapperFacade
import app.epg.Epg
import app.epg.VMap
import retrofit2.HttpException
import app.network.schema.NetworkEpg
import app.network.schema.NetworkVmap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class XmlApiDataSource(
    private val apiService: StreamApi,
    private val xmlMapperFacade: XmlMapperFacade
) {

    /**
     * Keyed by request URL. This class only adds or replaces entries, so a guide stays cached
     * until the same URL is fetched again.
     */
    private val cache: MutableMap<String, Epg> = ConcurrentHashMap()

    suspend fun getEpg(url: String): Result<ApiError, Epg> {
        // The cached guide is reused while the programme 50 entries before its end still starts in the future
        cache[url]?.let { epg ->
            epg.programme?.getOrNull((cache[url]?.programme?.size ?: 0) - 50)?.start?.let { start ->
                if (SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(start)!!.compareTo(Date()) > 0) {
                    return cache[url]
                        ?.let { Result.Success(it) }
                        ?: Result.Failure(ApiError.CustomError(""))
                }
            }
        }

        // The cache entry is missing or stale, so fetch, map and overwrite the URL's entry. A
        // failed fetch leaves any old entry in place.
        return when (val response = fetchCaptions(url)) {
            is Result.Failure -> Result.Failure(response.error)
            is Result.Success -> {
                val epg = xmlMapperFacade.epgMapper(response.value)
                cache[url] = epg
                Result.Success(epg)
            }
        }
    }

    private suspend fun fetchCaptions(url: String): Result<ApiError, NetworkEpg> {
        val fallback = NetworkEpg()
        return try {
            val response = apiService.fetchCaptions(url)
            if (response.isSuccessful)
                Result.Success(response.body() ?: fallback)
            else {
                response.toString()
                Result.Failure(ApiError.ServerError(HttpException(response)))
            }
        } catch (exception: Throwable) {
            exception.toString()
            Result.Failure(ApiError.ServerError(exception))
        }
    }


    suspend fun getVmap(url: String): Result<ApiError, VMap> {
        return when (val response = fetchStreamInfo(url)) {
            is Result.Failure -> Result.Failure(response.error)
            is Result.Success -> Result.Success(xmlMapperFacade.vmapMapper(response.value))
        }
    }

    private suspend fun fetchStreamInfo(url: String): Result<ApiError, NetworkVmap> {
        val fallback = NetworkVmap()
        return try {
            val response = apiService.fetchStreamInfo(url)
            if (response.isSuccessful)
                Result.Success(response.body() ?: fallback)
            else {
                response.toString()
                Result.Failure(ApiError.ServerError(HttpException(response)))
            }
        } catch (exception: Throwable) {
            exception.toString()
            Result.Failure(ApiError.ServerError(exception))
        }
    }

}
