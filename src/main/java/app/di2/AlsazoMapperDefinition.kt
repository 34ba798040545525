package app.di2

import androidx.navigation.fragment.c_2
import org.koin.core.scope.Scope

/**
 * Builds a new AlsazoErrorMapper from the scope; params are never read.
 */
object AlsazoMapperDefinition : (Scope, org.koin.core.parameter.ParametersHolder) -> AlsazoErrorMapper {
  override fun invoke(
    scope: Scope,
    params: org.koin.core.parameter.ParametersHolder,
  ): AlsazoErrorMapper = AlsazoErrorMapper(
    context = c_2.c(scope),
  )
}
