package com.bravolor.sensical.domain.benefits;

import com.bravolor.utils.ApiError;
import com.bravolor.utils.Result;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface BenefitsRepository {
	/**
	 * Suspending call; the result has an ApiError side and a map keyed by String.
	 */
	Object loadBenefits(String arrangementId, Continuation<? super Result<? extends ApiError, ? extends Map<String, SensicalBenefit>>> continuation);
}
