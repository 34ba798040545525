package com.bravolor.sensical.domain.control.usecases

import config.ConfigRepository

/** Exposes the config repository so the main screen can ask whether the configuration is loaded. */
class GetMainMenuUseCase(
    val repository: ConfigRepository
)
