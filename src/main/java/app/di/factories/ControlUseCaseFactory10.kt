/*
 * Creates GetCustomDataEndpointsUseCase, with its only constructor argument resolved by Koin at
 * creation time.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetCustomDataEndpointsUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory10: Definition<GetCustomDataEndpointsUseCase> = { GetCustomDataEndpointsUseCase(get()) }
