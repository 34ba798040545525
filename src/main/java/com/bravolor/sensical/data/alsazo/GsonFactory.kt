package com.bravolor.sensical.data.alsazo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.scope.Scope

/**
 * Gson factory
 */
object GsonFactory : Function2<Scope, org.koin.core.parameter.ParametersHolder, Gson> {
    /**
     * Parameters are ignored, and no builder options are set before create().
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Gson {
        return GsonBuilder().create()
    }
}
