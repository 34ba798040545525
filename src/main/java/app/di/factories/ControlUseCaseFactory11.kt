/*
 * Creates GetFaqUrlUseCase with one dependency looked up from Koin.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetFaqUrlUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory11: Definition<GetFaqUrlUseCase> = { GetFaqUrlUseCase(get()) }
