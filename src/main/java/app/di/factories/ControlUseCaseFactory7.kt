/*
 * Creates GetAppVersioningBlockUseCase, taking its one dependency from the Koin scope at creation.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetAppVersioningBlockUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory7: Definition<GetAppVersioningBlockUseCase> = { GetAppVersioningBlockUseCase(get()) }
