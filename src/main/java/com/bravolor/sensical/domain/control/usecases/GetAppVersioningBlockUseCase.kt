/*
 * Picks the app version-blocking info that applies to the current device type. invoke fetches
 * shared metadata through GetMetadataUseCase and passes any failure's error through unchanged. On
 * success it returns either the Fire TV entry or the mobile entry, depending on Params.isTv.
 */
package com.bravolor.sensical.domain.control.usecases

import app.config.AppConfig.AppVersionBlocking.AppVersionInfo
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class GetAppVersioningBlockUseCase(
    val getMetadataUseCase: GetMetadataUseCase
) {
    suspend operator fun invoke(params: Params): Result<ApiError, AppVersionInfo> {
        return when (val result = getMetadataUseCase()) {
            is Result.Failure -> {
                return Result.Failure(result.error)
            }
            is Result.Success -> {
                val appVersionBlocking = if (params.isTv) {
                    result.value.appVersionBlocking.appVersionFireTv
                } else {
                    result.value.appVersionBlocking.appVersionMobile
                }
                Result.Success(appVersionBlocking)
            }
        }
    }


    /**
     * isTv defaults to false, so Params() selects appVersionMobile.
     */
    data class Params(val isTv: Boolean = false)
}
