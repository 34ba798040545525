/*
 * Builds UpdateUserNameUseCase around the UpdateUserAttributesUseCase that Koin resolves, with the
 * explicit type argument selecting that definition.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.UpdateUserAttributesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UpdateUserNameUseCase
import org.koin.core.definition.Definition

val alsazoUseCaseFactory2: Definition<UpdateUserNameUseCase> = { UpdateUserNameUseCase(get<UpdateUserAttributesUseCase>()) }
