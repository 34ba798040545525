/*
 * Supplies GetMainMenuUseCase, with its single argument resolved by Koin from the parameter type.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetMainMenuUseCase
import org.koin.core.definition.Definition

val alsazoUseCaseFactory3: Definition<GetMainMenuUseCase> = { GetMainMenuUseCase(get()) }
