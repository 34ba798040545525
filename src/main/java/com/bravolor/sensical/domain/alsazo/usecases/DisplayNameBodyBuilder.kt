/*
 * Puts the stored value into a JsonBuilder under the "displayName" key.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.JsonBuilder

class DisplayNameBodyBuilder(
    private val value: String
): (JsonBuilder) -> Unit {

    override fun invoke(json: JsonBuilder) {
        json.put(value, "displayName")
    }

}
