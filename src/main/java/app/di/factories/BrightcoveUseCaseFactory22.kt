/*
 * Creates GetCollectionDataUseCase with the single dependency Koin finds for its constructor
 * parameter type.
 */
package app.di.factories

import com.bravolor.sensical.domain.brightcove.usecases.GetCollectionDataUseCase
import org.koin.core.definition.Definition

val brightcoveUseCaseFactory22: Definition<GetCollectionDataUseCase> = { GetCollectionDataUseCase(get()) }
