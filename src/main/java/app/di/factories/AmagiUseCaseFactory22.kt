/*
 * Creates ConfigUseCase, filling its one constructor argument through a Koin lookup.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.ConfigUseCase
import org.koin.core.definition.Definition

val amagiUseCaseFactory22: Definition<ConfigUseCase> = { ConfigUseCase(get()) }
