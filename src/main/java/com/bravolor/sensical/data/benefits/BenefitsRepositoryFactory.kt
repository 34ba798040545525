/*
 * Creates the repository for Koin, resolving the HTTP repository and BenefitsMapper2 from the
 * scope by type.
 */
package com.bravolor.sensical.data.benefits

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BenefitsRepositoryFactory : Function2<Scope, ParametersHolder, BenefitsRepositoryImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): BenefitsRepositoryImpl =
      BenefitsRepositoryImpl(p1.get(), p1.get())

}
