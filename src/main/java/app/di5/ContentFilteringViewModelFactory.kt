/*
 * Builds a ContentFilteringDetailsViewModel from the Koin scope alone; the caller's parameters are
 * never read.
 */
package app.di5

import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsViewModel
import org.koin.core.scope.Scope

object ContentFilteringViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> ContentFilteringDetailsViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): ContentFilteringDetailsViewModel {
        // Each unnamed scope.get() infers its type from the constructor parameter at that
        // position, so all five of those types must be available in the scope.
        return ContentFilteringDetailsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
