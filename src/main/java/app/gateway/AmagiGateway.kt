package app.gateway

import app.epg.Epg
import app.epg.VMap
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/** The Amagi XML repository (XmlRepository): the live-TV guide (XMLTV) and VMAP documents by URL. */
interface AmagiGateway {
    suspend fun getVmap(url: String): Result<ApiError, VMap>
    suspend fun getEpg(url: String): Result<ApiError, Epg>
}
