package app.process

import com.bravolor.sensical.data.alsazo.models.User
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * Every property has a default, so a missing "user" key yields an empty User, not null.
 */
data class NetworkGroupUser (

    @SerializedName("user")
    val user: User = User(),

    @SerializedName("groupPermission")
    val groupPermission: String? = null,

    @SerializedName("entityPermission")
    val entityPermission: JSONObject? = null
)
