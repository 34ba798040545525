/*
 * Maps NetworkGroup values to Group values one by one, keeping list order and size and copying
 * display name, type, status, id and created date without conversion.
 */
package alsazo.mapping

import app.model2.Group
import com.bravolor.sensical.data.alsazo.models.NetworkGroup
import kotlin.jvm.internal.Lambda

object NetworkGroupMapper : Lambda<List<Group>>(1), (List<NetworkGroup>) -> List<Group> {
    override fun invoke(networkGroups: List<NetworkGroup>): List<Group> {
        return networkGroups.map {
            Group(
                displayName = it.displayName,
                type = it.type,
                status = it.status,
                id = it.id,
                createdDate = it.createdDate
            )
        }
    }
}
