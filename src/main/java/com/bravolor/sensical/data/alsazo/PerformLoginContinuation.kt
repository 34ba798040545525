package com.bravolor.sensical.data.alsazo

import app.process.ProcessResponse
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block `{ api.performLogin() }` (silent re-login with the saved credentials) that
 * CustomDataApiAuthenticator runs blocking on the OkHttp thread (completion is unused).
 */
class PerformLoginContinuation(
    private val api: BaseAuthorizeCustomDataApi,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> Result<ApiError, ProcessResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiError, ProcessResponse> = api.performLogin()
}
