package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.AlsazoProfileUseCase
import org.koin.core.definition.Definition

/**
 * AlsazoProfileUseCase's argument is looked up by its declared type at creation.
 */
val alsazoUseCaseFactory4: Definition<AlsazoProfileUseCase> = { AlsazoProfileUseCase(get()) }
