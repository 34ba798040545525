/*
 * Creates a FeatureViewModel with both dependencies resolved from the Koin scope by type; the
 * parameters holder is not read.
 */
package app.di5

import com.bravolor.mobile.layout.feature.FeatureViewModel
import org.koin.core.scope.Scope

object FeatureViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> FeatureViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ): FeatureViewModel {
        return FeatureViewModel(
            scope.get(),
            analyticsService = scope.get()
        )
    }
}
