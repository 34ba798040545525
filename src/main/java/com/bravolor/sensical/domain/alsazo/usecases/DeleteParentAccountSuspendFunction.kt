package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.UtilHelpers

/**
 * Suspend function to delete the parent account in Alsazo.
 */
suspend fun DeleteParentAccountUseCase.deleteParentAccountSuspend(
    params: DeleteParentAccountUseCase.Params,
) = alsazoRepository.updateAccountStatus(
    params.uri,
    UtilHelpers.buildJson(SuspendedStatusBodyBuilder)
)
