/*
 * Koin definition that builds a new AudioFocusManager on the application for each call and ignores
 * any passed parameters.
 */
package app.player.di

import com.bravolor.player.helpers.AudioFocusManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerHelperDefinition {
	val instance = { scope: Scope, _: ParametersHolder ->
		AudioFocusManager(scope.androidApplication())
	}
}
