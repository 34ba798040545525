/*
 * Declares the Koin modules for benefits: the repository is one shared instance, while the mapper
 * and its conversion function are built fresh on each request.
 */
package com.bravolor.sensical.data.benefits

import com.bravolor.sensical.data.benefits.models.SerializeBenefit
import com.bravolor.sensical.domain.benefits.BenefitsRepository
import com.bravolor.sensical.domain.benefits.SensicalBenefit
import org.koin.core.qualifier.named
import org.koin.dsl.module

object BenefitsModules {

  val repositoryModule = module {
    single<BenefitsRepository>(definition = BenefitsRepositoryFactory)
  }

  val mapperModule = module {
    factory(definition = BenefitsMapperFactory)
    // BenefitsMapperFactory resolves this function by this name.
    factory<(SerializeBenefit) -> SensicalBenefit>(named("BENEFITS_MAPPER"), definition = MapperDependencyFactory)
  }


}
