/*
 * Fills a JsonBuilder with a process id and a nested parameters object holding the old and new
 * passwords.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.JsonBuilder

class UpdatePasswordBodyBuilder(
    private val processId: String,
    private val oldPassword: String,
    private val newPassword: String
) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.put(processId, "processId")
        // The nested object comes from PasswordChangeBodyBuilder, giving {processId, parameters:
        // {oldPassword, newPassword}}.
        json.put(
            json.buildObject(PasswordChangeBodyBuilder(oldPassword, newPassword)),
            "parameters"
        )
    }
}
