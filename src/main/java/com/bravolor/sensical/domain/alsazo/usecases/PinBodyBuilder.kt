/*
 * Writes the single given value under the key pin when invoked with a JsonBuilder.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.JsonBuilder

class PinBodyBuilder(private val value: String) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.put(value, "pin")
    }
}
