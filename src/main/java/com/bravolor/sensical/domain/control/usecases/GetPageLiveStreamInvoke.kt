package com.bravolor.sensical.domain.control.usecases

import androidx.paging.g1_2
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class GetPageLiveStreamInvoke(
    private val getPageUseCase: GetPageLiveStreamUseCase,
    private val params: GetPageLiveStreamUseCase.Params
) {
    /**
     * A failed page lookup passes through unchanged. On success the age decides which stream
     * string is returned.
     */
    suspend operator fun invoke(): Result<ApiError, String> {
        return when (val result = getPageUseCase.entryUseCase.configRepository.getPage(params.pageId)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                // Checks run in order and the first match wins. An age that matches none gives
                // UnspecifiedError.
                when {
                    g1_2.D(params.age) -> {
                        Result.Success(result.value.stream2Up)
                    }
                    g1_2.E(params.age) -> {
                        Result.Success(result.value.stream5Up)
                    }
                    g1_2.F(params.age) -> {
                        Result.Success(result.value.stream8Up)
                    }
                    else -> Result.Failure(ApiError.UnspecifiedError)
                }
            }
        }
    }
}
