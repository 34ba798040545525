package com.bravolor.sensical.domain.control.usecases

import l6.ConfigRepository

/**
 * Only holds the repository and adds no behaviour.
 */
class ConfigRepositoryUseCase(
    val configRepository: ConfigRepository
) {

}
