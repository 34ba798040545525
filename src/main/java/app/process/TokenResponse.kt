package app.process

import com.google.gson.annotations.SerializedName

/**
 * OAuth token reply of the OIDC token endpoint (also captured from identity replies).
 */
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("user_id") val userId: String? = null,
)
