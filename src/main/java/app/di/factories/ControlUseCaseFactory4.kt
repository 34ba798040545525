/*
 * Creates CommonHelpers with one constructor argument resolved from Koin.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.CommonHelpers
import org.koin.core.definition.Definition

val controlUseCaseFactory4: Definition<CommonHelpers> = { CommonHelpers(get()) }
