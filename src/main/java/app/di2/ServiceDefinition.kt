/*
 * Koin definition that builds an AgeConfigViewModel from the scope's Android context. params are
 * ignored, and AppModules registers it as a single.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import app.ui.ageconfig.AgeConfigViewModel
import org.koin.core.scope.Scope

object ServiceDefinition : (Scope, org.koin.core.parameter.ParametersHolder) -> AgeConfigViewModel {
  override fun invoke(
    scope: Scope,
    params: org.koin.core.parameter.ParametersHolder,
  ): AgeConfigViewModel = AgeConfigViewModel(
    context = scope.androidContext(),
  )
}
