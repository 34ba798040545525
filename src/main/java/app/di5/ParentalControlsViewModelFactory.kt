/*
 * Creates a TimeLimitsViewModel from a Long id in the caller's parameters plus three dependencies
 * resolved from the Koin scope by type.
 */
package app.di5

import com.bravolor.mobile.layout.parentalzone.parentalcontrols.TimeLimitsViewModel
import org.koin.core.scope.Scope

object ParentalControlsViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> TimeLimitsViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): TimeLimitsViewModel {
        // Index 0 must be a Long, as an Int would make this cast throw; the value is passed on as
        // sonUserId.
        val kidId = parametersHolder.elementAt<Long>(0, Long::class) as Long

        return TimeLimitsViewModel(
            authenticationManager = scope.get(),
            customDataService = scope.get(),
            resourceLocator = scope.get(),
            sonUserId = kidId
        )
    }
}
