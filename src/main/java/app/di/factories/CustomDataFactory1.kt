package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetVideoDataUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import kotlin.Function2 as BinaryLambda
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object CustomDataFactory1 : BinaryLambda<Scope, a_2, Any> {
    override fun invoke(scope: Scope, parameters: a_2): Any {
        // Builds a new GetVideoDataUseCase on each call, wrapping the AlsazoRepository resolved
        // from scope.
        return GetVideoDataUseCase(scope.get(AlsazoRepository::class, null))
    }
}
