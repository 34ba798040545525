/*
 * Creates GetGlobalMenuByAgeUseCase, used here under the alias GetConfigWithMetadataUseCase, with
 * two arguments that Koin resolves by type.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase as GetConfigWithMetadataUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory6: Definition<GetConfigWithMetadataUseCase> = { GetConfigWithMetadataUseCase(get(), get()) }
