/*
 * Creates CountDownLatchCallback from a GetMetadataUseCase, with the explicit type argument making
 * Koin look up exactly that definition.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.CountDownLatchCallback
import org.koin.core.definition.Definition
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase

val controlTimerUseCaseFactory: Definition<CountDownLatchCallback> = { CountDownLatchCallback(get<GetMetadataUseCase>()) }
