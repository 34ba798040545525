/*
 * Creates GetChildrensPrivacyPolicyUrlUseCase, filling its single constructor argument with
 * whatever Koin resolves for that type.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetChildrensPrivacyPolicyUrlUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory5: Definition<GetChildrensPrivacyPolicyUrlUseCase> = { GetChildrensPrivacyPolicyUrlUseCase(get()) }
