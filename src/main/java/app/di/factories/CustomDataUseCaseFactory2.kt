/*
 * Creates GetTimeLimitUseCase with the one dependency Koin resolves for it.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetTimeLimitUseCase
import org.koin.core.definition.Definition

val customDataUseCaseFactory2: Definition<GetTimeLimitUseCase> = { GetTimeLimitUseCase(get()) }
