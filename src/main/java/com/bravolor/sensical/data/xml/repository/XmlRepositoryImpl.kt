/*
 * Implements AmagiGateway by passing each call straight to XmlApiDataSource inside withContext.
 * Fetching, date parsing and mapping therefore run on the Default dispatcher whatever thread the
 * caller uses, and the caller suspends until the Result comes back.
 */
package com.bravolor.sensical.data.xml.repository

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.gateway.AmagiGateway
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.epg.Epg
import app.epg.VMap

class XmlRepositoryImpl(private val remoteSource: XmlApiDataSource) : AmagiGateway {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    override suspend fun getVmap(url: String): Result<ApiError, VMap> {
        return withContext(dispatcher) { remoteSource.getVmap(url) }
    }

    override suspend fun getEpg(url: String): Result<ApiError, Epg> {
        return withContext(dispatcher) { remoteSource.getEpg(url) }
    }
}
