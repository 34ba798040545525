package com.bravolor.sensical.data.alsazo

import com.bravolor.sensical.data.alsazo.models.NetworkUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block `{ api.getCurrentUser(url) }` that CustomDataApiAuthenticator runs blocking on the
 * OkHttp thread (completion is unused).
 */
class GetCurrentUserContinuation(
    private val api: BaseAuthorizeCustomDataApi,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> NetworkUser? {
    override suspend fun invoke(scope: CoroutineScope): NetworkUser? = api.getCurrentUser(url)
}
