/*
 * Writes the old and new passwords into a JsonBuilder; UpdatePasswordBodyBuilder nests the result
 * as its parameters object.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.JsonBuilder

class PasswordChangeBodyBuilder(
    private val oldPassword: String,
    private val newPassword: String
) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        // Each put call takes the value first and the key name second.
        json.put(oldPassword, "oldPassword")
        json.put(newPassword, "newPassword")
    }
}
