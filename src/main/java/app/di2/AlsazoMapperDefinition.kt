package app.di2

import androidx.navigation.fragment.c_2
import org.koin.core.scope.Scope

/**
 * Builds a new AlsazoErrorMapper from the scope; params are never read.
 */
object AlsazoMapperDefinition : (Scope, fi.a_2) -> AlsazoErrorMapper {
  override fun invoke(
    scope: Scope,
    params: fi.a_2,
  ): AlsazoErrorMapper = AlsazoErrorMapper(
    context = c_2.c(scope),
  )
}
