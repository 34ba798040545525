/*
 * Gson body for switching the session to targetUserId within groupId. It also carries a nested
 * "authentication" object that holds a userId, a credentialType string and a credential string.
 */
package requests

import com.google.gson.annotations.SerializedName

data class SessionSwitchBody(

	@field:SerializedName("groupId")
	val groupId: Long,

	@field:SerializedName("targetUserId")
	val targetUserId: Long,

	@field:SerializedName("authentication")
	val authentication: Authentication
) {
	/**
	 * Serialised as the "authentication" object, and its userId is a separate field from
	 * targetUserId.
	 */
	data class Authentication(
		@field:SerializedName("userId")
		val userId: Long,

		@field:SerializedName("credentialType")
		val credentialType: String,

		@field:SerializedName("credential")
		val credential: String
	)
}
