/*
 * Writes zero under "duration" and "lastUpdate" into the given JsonBuilder, for any caller taking
 * a (JsonBuilder) -> Unit.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

object EmptyProgressJsonBuilder : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.put(0, "duration")
        builder.put(0, "lastUpdate")
    }
}
