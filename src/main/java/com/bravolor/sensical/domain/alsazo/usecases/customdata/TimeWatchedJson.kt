/*
 * Acts as a builder callback that writes a timeWatched object holding the given duration and the
 * current epoch-millisecond time as lastUpdate.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

class TimeWatchedJson (
    private val params: SetTimeWatchedUseCase.Params,
) : (JsonBuilder) -> Unit {
    override fun invoke(param: JsonBuilder) {
        param.buildObject {
            put(params.timeWatched, "duration")
            put(System.currentTimeMillis(), "lastUpdate")
        }.also { param.put(it, "timeWatched") }
    }

}
