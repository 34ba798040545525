/*
 * Creates GetFeatureFlagsUseCase, with Koin resolving each of its three constructor arguments by
 * type.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetFeatureFlagsUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory8: Definition<GetFeatureFlagsUseCase> = { GetFeatureFlagsUseCase(get(), get(), get()) }
