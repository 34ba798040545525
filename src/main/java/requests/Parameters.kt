/*
 * Wraps an OnboardUserBody so Gson writes its fields inside a JSON object keyed "parameters".
 */
package requests

import com.google.gson.annotations.SerializedName

data class RequestParameters(

	@field:SerializedName("parameters")
	val body: OnboardUserBody,
)
