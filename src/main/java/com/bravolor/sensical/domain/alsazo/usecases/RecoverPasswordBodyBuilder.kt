/*
 * Fills a JsonBuilder with a process id and a nested parameters object that holds the email under
 * authnIdentifier.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.JsonBuilder

class RecoverPasswordBodyBuilder(
    private val processId: String,
    private val email: String
) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.put(processId, "processId")
        // The nested object is built through the same JsonBuilder before being stored, giving
        // {processId, parameters: {authnIdentifier}}.
        json.put(
            json.buildObject(RecoverPasswordEmailBodyBuilder(email)),
            "parameters"
        )
    }
}
