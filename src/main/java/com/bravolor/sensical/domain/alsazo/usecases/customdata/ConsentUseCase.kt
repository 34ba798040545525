/*
 * Carries the repository and a dispatcher (IO by default) for the consent request. Params hold the
 * target uri and the marketingInfo and learningReport choices.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class ConsentUseCase(
	val alsazoRepository: VindiciaRepository,
	val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
	data class Params(
		val uri: String,
		val marketingInfo: Boolean,
		val learningReport: Boolean,
	)
}
