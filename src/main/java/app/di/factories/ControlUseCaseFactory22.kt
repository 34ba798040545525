/*
 * Creates GetPrivacyPolicyUrlUseCase with the one dependency Koin resolves for its constructor.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetPrivacyPolicyUrlUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory22: Definition<GetPrivacyPolicyUrlUseCase> = { GetPrivacyPolicyUrlUseCase(get()) }
