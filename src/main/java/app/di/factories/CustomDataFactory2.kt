package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataHolderUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import kotlin.Function2 as BinaryLambda
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object CustomDataFactory2 : BinaryLambda<Scope, a_2, Any> {
    override fun invoke(scope: Scope, parameters: a_2): Any {
        // Builds a new CustomDataHolderUseCase on each call from the scope's AlsazoRepository;
        // parameters are not read.
        return CustomDataHolderUseCase(scope.get(AlsazoRepository::class, null))
    }
}
