/*
 * Creates CrashMarker with one dependency that Koin resolves by constructor parameter type.
 */
package app.di.factories

import com.bravolor.sensical.domain.amagi.usecases.CrashMarker
import org.koin.core.definition.Definition

val amagiUseCaseFactory2: Definition<CrashMarker> = { CrashMarker(get()) }
