/*
 * Builds a ContentAboutViewModel: the MediaEntity is taken from the caller's parameters and every
 * other dependency is resolved from the Koin scope by type.
 */
package app.di5

import com.bravolor.mobile.layout.content.about.ContentAboutViewModel
import com.bravolor.sensical.domain.media.models.MediaEntity
import org.koin.core.scope.Scope

object AboutContentViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> ContentAboutViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): ContentAboutViewModel {
        // Parameter 0 must be a non-null MediaEntity or this cast throws.
        val media = parametersHolder.elementAt<MediaEntity>(0, MediaEntity::class) as MediaEntity

        return ContentAboutViewModel(
            media,
            getSensicalBenefitsDataUseCase = scope.get(),
            authenticationManager = scope.get(),
            controlThemeConfig = scope.get()
        )
    }
}
