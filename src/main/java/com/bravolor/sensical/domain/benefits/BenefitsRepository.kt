package com.bravolor.sensical.domain.benefits

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/** The benefits repository: the per-age benefit texts of the benefits JSON, keyed by lower-cased tag. */
interface BenefitsRepository {
    /**
     * Suspending call; the result has an ApiError side and a map keyed by String. A null url reuses
     * the last one.
     */
    suspend fun loadBenefits(url: String?): Result<ApiError, Map<String, SensicalBenefit>>
}
