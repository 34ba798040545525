package app.di2

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Builds a new AlsazoErrorMapper from the scope; params are never read.
 */
object AlsazoMapperDefinition : (Scope, org.koin.core.parameter.ParametersHolder) -> AlsazoErrorMapper {
  override fun invoke(
    scope: Scope,
    params: org.koin.core.parameter.ParametersHolder,
  ): AlsazoErrorMapper = AlsazoErrorMapper(
    context = scope.androidContext(),
  )
}
