/*
 * Builds a LiveViewModel for the container: the caller's parameters supply the day-part string at
 * position 0 and the network group id at position 1, while GetPageUseCase and AgeConfigViewModel
 * are resolved from the scope with no qualifier.
 */
package app.di5

import app.ui.ageconfig.AgeConfigViewModel
import com.bravolor.mobile.layout.live.LiveViewModel
import com.bravolor.sensical.domain.control.usecases.GetPageUseCase
import di.modules.DefinitionHelper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LiveViewModelDefinition : Function2<Scope, ParametersHolder, LiveViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        params: ParametersHolder,
    ): LiveViewModel {
        val daypartType = DefinitionHelper.resolveInstance(
            `$this$viewModel`,
            "\$this\$viewModel",
            params,
            "<name for destructuring parameter 0>",
            String::class.java,
            0,
        ) as String
        // Index 1 is the second parameter, so callers must pass the id after the day-part string,
        // as in parametersOf(daypartType, 7).
        val networkGroupId = params.elementAt<Int>(1, Int::class) as Int
        return LiveViewModel(
            `$this$viewModel`.get(GetPageUseCase::class, null),
            `$this$viewModel`.get(AgeConfigViewModel::class, null),
            daypartType,
            networkGroupId,
        )
    }
}
