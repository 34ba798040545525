/*
 * Gson-mapped record that pairs a user with a group permission string and a free-form map of
 * entity permissions.
 */
package app.process

import com.bravolor.sensical.data.alsazo.models.NetworkUser
import com.google.gson.annotations.SerializedName

data class NetworkGroupUser (

    @SerializedName("user")
    val user: NetworkUser = NetworkUser(),

    @SerializedName("groupPermission")
    val groupPermission: String? = null,

    @SerializedName("entityPermission")
    val entityPermission: Map<String, Any>? = null
)
