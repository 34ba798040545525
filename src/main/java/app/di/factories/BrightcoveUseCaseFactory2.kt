/*
 * Creates GetContentVideosUseCase, resolving each of its three constructor arguments separately
 * from Koin.
 */
package app.di.factories

import com.bravolor.sensical.domain.brightcove.usecases.GetContentVideosUseCase
import org.koin.core.definition.Definition

val brightcoveUseCaseFactory2: Definition<GetContentVideosUseCase> = { GetContentVideosUseCase(get(), get(), get()) }
