package app.di2

import androidx.navigation.fragment.c_2
import app.ui.ageconfig.AgeConfigViewModel
import org.koin.core.scope.Scope

/**
 * Builds an AgeConfigViewModel from the scope; params are never read.
 */
object ServiceDefinition : (Scope, fi.a_2) -> AgeConfigViewModel {
  override fun invoke(
    scope: Scope,
    params: fi.a_2,
  ): AgeConfigViewModel = AgeConfigViewModel(
    context = c_2.c(scope),
  )
}
