/*
 * Records a modal id and its display time for Gson. Both fields default to null.
 */
package app.model2

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class DisplayedModals(
    @b_2("id") val id: String? = null,
    @b_2("displayTime") val displayTime: Long? = null,
) : Serializable
