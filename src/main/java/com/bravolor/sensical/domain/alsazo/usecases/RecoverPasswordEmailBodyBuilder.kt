/*
 * Writes the email under the key authnIdentifier; RecoverPasswordBodyBuilder nests this as its
 * parameters object.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.JsonBuilder

class RecoverPasswordEmailBodyBuilder(private val email: String) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.put(email, "authnIdentifier")
    }
}
