/*
 * Builds a BenefitsMapper2 for Koin from the scope's conversion function.
 */
package com.bravolor.sensical.data.benefits

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object BenefitsMapperFactory : Function2<Scope, ParametersHolder, BenefitsMapper2> {
  override fun invoke(p1: Scope, p2: ParametersHolder): BenefitsMapper2 {
    // The BENEFITS_MAPPER qualifier must match the one in BenefitsModules.mapperModule, or the
    // lookup fails.
    return BenefitsMapper2(p1.get(named("BENEFITS_MAPPER")))
  }
}
