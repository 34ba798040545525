/*
 * Builds a StringParameter from the first parameter passed with the Koin request.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import r6.StringParameter

object StringParameterFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Destructuring reads index 0, so it fails when no parameter was passed or the first one
        // is not a String.
        val (headers: String) = p2
        return StringParameter(headers)
    }
}
