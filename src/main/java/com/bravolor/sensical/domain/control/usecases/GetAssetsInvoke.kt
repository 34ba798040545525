/*
 * Fetches the app assets from the configRepository held by the given ConfigUseCase.
 */
package com.bravolor.sensical.domain.control.usecases

class GetAssetsInvoke(private val configUseCase: ConfigUseCase){
    suspend operator fun invoke() = configUseCase.configRepository.getAssets()
}
