/*
 * Chooses a live stream value for a page based on the viewer's age. It loads the page entry for
 * params.pageId through the entry use case of the GetPageUseCase; if that load fails, its error is
 * passed on.
 */
package com.bravolor.sensical.domain.control.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class GetPageLiveStreamInvoke(
    private val getPageUseCase: GetPageUseCase,
    private val params: GetPageUseCase.Params
) {
    suspend operator fun invoke(): Result<ApiError, String> {
        return when (val result = getPageUseCase.getEntryUseCase(params.pageId)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                // Ages map to stream values by inclusive bands; for example, age 6 falls in 5..7
                // and yields stream5Up. Ages below 2 or above 10 give UnspecifiedError.
                when {
                    params.age in 2..4 -> {
                        Result.Success(result.value.stream2Up)
                    }
                    params.age in 5..7 -> {
                        Result.Success(result.value.stream5Up)
                    }
                    params.age in 8..10 -> {
                        Result.Success(result.value.stream8Up)
                    }
                    else -> Result.Failure(ApiError.UnspecifiedError)
                }
            }
        }
    }
}
