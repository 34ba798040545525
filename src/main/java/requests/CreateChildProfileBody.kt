/*
 * Gson request body for creating a child profile from a nested User, with groupPermission
 * defaulting to "access".
 */
package requests

import com.google.gson.annotations.SerializedName

data class CreateChildProfileBody(
	@field:SerializedName("user")
	val user: User,

	@field:SerializedName("groupPermission")
	val groupPermission: String = "access"
)
