package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

internal class TimeWatchedJson (
    private val params: UpdateWatchTimeUseCase.UpdateWatchTimeParams,
) : (JsonBuilder) -> Unit {
    /**
     * Nests duration with a lastUpdate stamp in epoch milliseconds from the device clock, written
     * under "timeWatched".
     */
    override fun invoke(param: JsonBuilder) {
        param.json {
            put(params.timeWatched, "duration")
            put(System.currentTimeMillis(), "lastUpdate")
        }.also { param.put(it, "timeWatched") }
    }

}
