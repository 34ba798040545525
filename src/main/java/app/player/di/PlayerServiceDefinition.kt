/*
 * Koin definition that builds a PlayerController from the Android context and one dependency
 * resolved from the same scope.
 */
package app.player.di

import com.bravolor.player.PlayerController
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerServiceDefinition {

	val instance = { scope: Scope, _: ParametersHolder ->
		PlayerController(scope.androidContext(), scope.get())
	}
}
