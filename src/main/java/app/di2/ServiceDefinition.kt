package app.di2

import androidx.navigation.fragment.c_2
import app.ui.ageconfig.AgeConfigViewModel
import org.koin.core.scope.Scope

/**
 * Builds an AgeConfigViewModel from the scope; params are never read.
 */
object ServiceDefinition : (Scope, org.koin.core.parameter.ParametersHolder) -> AgeConfigViewModel {
  override fun invoke(
    scope: Scope,
    params: org.koin.core.parameter.ParametersHolder,
  ): AgeConfigViewModel = AgeConfigViewModel(
    context = c_2.c(scope),
  )
}
