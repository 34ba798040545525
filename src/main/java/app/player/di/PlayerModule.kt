/*
 * Registers four Koin factories, each delegating to a definition lambda, so every request builds a
 * new object.
 */
package app.player.di

import org.koin.dsl.module

val playerModule = module {
	factory {
		PlayerHelperDefinition.instance
			.invoke(this, it)
	}

	factory {
		ExoPlayerDefinition.instance
			.invoke(this, it)
	}

	factory {
		PlayerServiceDefinition.instance
			.invoke(this, it)
	}

	factory {
		HlsMediaSourceDefinition.instance
			.invoke(this, it)
	}
}
