/*
 * Gson body carrying email, credential and pin, which RequestParameters sends nested under
 * "parameters".
 */
package requests

import com.google.gson.annotations.SerializedName

data class OnboardUserBody(

	@field:SerializedName("email")
	val email: String,

	@field:SerializedName("credential")
	val credential: String,

	@field:SerializedName("pin")
	val pin: String,
)
