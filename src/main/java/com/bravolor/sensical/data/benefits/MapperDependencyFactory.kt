/*
 * Supplies the BenefitMapper object as the conversion function registered under BENEFITS_MAPPER.
 */
package com.bravolor.sensical.data.benefits

import app.benefits.BenefitMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperDependencyFactory : Function2<Scope, ParametersHolder, BenefitMapper> {
  override fun invoke(p1: Scope, p2: ParametersHolder): BenefitMapper = BenefitMapper
}
