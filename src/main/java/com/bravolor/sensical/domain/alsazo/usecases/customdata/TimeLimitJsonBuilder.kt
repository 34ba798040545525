/*
 * Returns a JsonBuilder block that puts timeLimitValue under parentalTimeLimit, the key
 * GetTimeLimitUseCase reads.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

fun timeLimitJsonBuilder(params: GetRecentlyWatchedUseCase2.Params): JsonBuilder.() -> Unit =
    { put(params.timeLimitValue, "parentalTimeLimit") }
