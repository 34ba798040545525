/*
 * Writes consent flags into a JsonBuilder. marketingInfo follows optIn, while learningReport and
 * tc are always written as true.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

class ConsentJson(private val optIn: Boolean) : (JsonBuilder) -> Unit {
	override fun invoke(
		jsonBuilder: JsonBuilder,
	) = with(jsonBuilder) {
		put(optIn, "marketingInfo")
		put(true, "learningReport")
		put(true, "tc")
	}
}
