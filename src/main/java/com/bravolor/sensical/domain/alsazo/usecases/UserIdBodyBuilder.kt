/*
 * Puts only the numeric id from UserDetailsUseCase.Params under the "userId" key.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.JsonBuilder

class UserIdBodyBuilder(
    private val params: UserDetailsUseCase.Params
): (JsonBuilder) -> Unit {

    override fun invoke(json: JsonBuilder) {
        json.put(params.id,"userId")
    }

}
