/*
 * Creates CustomDataRepositoryHolder from the one dependency Koin resolves for its constructor
 * parameter.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryHolder
import org.koin.core.definition.Definition

val customDataUseCaseFactory6: Definition<CustomDataRepositoryHolder> = { CustomDataRepositoryHolder(get()) }
