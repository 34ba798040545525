/*
 * Gson login body whose JSON keys differ from the property names: authIdentifier is sent as
 * "authnIdentifier" and password as "credential".
 */
package requests

import com.google.gson.annotations.SerializedName

data class LoginUserBody(

	@field:SerializedName("authnIdentifier")
	val authIdentifier: String,

	@field:SerializedName("credential")
	val password: String
)
