package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.buildJson

/**
 * Suspend function to delete the parent account in Alsazo.
 */
suspend fun DeleteParentAccountUseCase.deleteParentAccountSuspend(
    params: DeleteParentAccountUseCase.Params,
) = alsazoRepository.updateUserStatus(
    params.uri,
    buildJson(SuspendedStatusBodyBuilder)
)
