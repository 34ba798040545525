/*
 * Matches Koin's definition signature and builds a new GetSensicalBenefitsDataUseCase from the
 * scope's BenefitsRepository on every invocation.
 */
package app.di.factories

import com.bravolor.sensical.domain.benefits.BenefitsRepository
import com.bravolor.sensical.domain.benefits.GetSensicalBenefitsDataUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import kotlin.Function2 as BinaryLambda
import org.koin.core.scope.Scope

object BenefitsFactory : BinaryLambda<Scope, a_2, Any> {
    override fun invoke(scope: Scope, parameters: a_2): Any {
        // The null qualifier resolves the unqualified BenefitsRepository binding, and parameters
        // are ignored.
        return GetSensicalBenefitsDataUseCase(scope.get(BenefitsRepository::class, null))
    }
}
