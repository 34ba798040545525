/*
 * Extends ShowFavoriteUseCase with a suspend lookup of the showsBlocked custom-data array,
 * filtered by the show id. On success it decodes the array with Gson into a set of ShowsEntity; a
 * repository failure is returned with its error unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.domain.catalog.ShowsEntity
import org.json.JSONArray

suspend fun ShowFavoriteUseCase.getBlockedShows(params: ShowFavoriteUseCase.Params): Result<ApiError, Set<ShowsEntity>> {

        val fieldName = "showsBlocked"
        val queryFilter = "id eq \"${params.showId}\""
        return when (val blockedShowsResult : Result<ApiError, JSONArray> = alsazoRepository.getArrayCustomData(params.uri + "/" + fieldName, null, queryFilter)) {
            is Result.Failure -> {
                Result.Failure(blockedShowsResult.error)
            }
            is Result.Success -> {
                val json = blockedShowsResult.value
                // toSet keeps the array's order and drops entries that ShowsEntity.equals treats
                // as the same.
                Result.Success(Gson().fromJson(json.toString(), Array<ShowsEntity>::class.java).toSet())
            }
        }
}
