/*
 * Puts "suspended" under "status"; deleteParentAccountSuspend passes it to buildJson.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.JsonBuilder

object SuspendedStatusBodyBuilder: (JsonBuilder) -> Unit {

    override fun invoke(json: JsonBuilder) {
        json.put("suspended","status")
    }

}
