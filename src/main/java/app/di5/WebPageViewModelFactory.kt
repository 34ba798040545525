/*
 * Creates a WebViewModel from two caller parameters and three scope-resolved dependencies.
 */
package app.di5

import com.bravolor.mobile.layout.webpage.WebViewModel
import org.koin.core.scope.Scope

object WebPageViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> WebViewModel {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): WebViewModel {
        val url = params.elementAt<String>(0, String::class) as String
        val pageId: Int = params.elementAt<Int>(1, Int::class) as Int
        // Position, not name, decides the mapping: the String at index 0 becomes pageId and the
        // Int at index 1 becomes screenSize, so ("u", 2) gives pageId "u" and screenSize 2.
        return WebViewModel(
            getEntryUseCase = scope.get(),
            getEntriesUseCase = scope.get(),
            analyticsService = scope.get(),
            pageId = url,
            screenSize = pageId
        )
    }
}
