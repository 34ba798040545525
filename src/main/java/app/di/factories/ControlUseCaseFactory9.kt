/*
 * Creates GetTermsUrlUseCase with its single dependency resolved through Koin.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetTermsUrlUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory9: Definition<GetTermsUrlUseCase> = { GetTermsUrlUseCase(get()) }
