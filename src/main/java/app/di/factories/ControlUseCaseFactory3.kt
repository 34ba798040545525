/*
 * Creates GetGeoBlockingUseCase, resolving its single constructor argument through Koin.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetGeoBlockingUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory3: Definition<GetGeoBlockingUseCase> = { GetGeoBlockingUseCase(get()) }
