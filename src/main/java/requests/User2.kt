/*
 * Gson user model sent inside CreateChildProfileBody, where id is a String rather than the Long
 * ids used in SessionSwitchBody.
 */
package requests

import com.google.gson.annotations.SerializedName

data class User(

	@field:SerializedName("displayName")
	val displayName: String,

	@field:SerializedName("avatarUrl")
	val avatarUrl: String,

	@field:SerializedName("id")
	val id: String
)
