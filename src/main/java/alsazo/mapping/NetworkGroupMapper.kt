package alsazo.mapping

import app.model2.Group2
import com.bravolor.sensical.data.alsazo.models.NetworkGroup
import kotlin.jvm.internal.Lambda

/**
 * Copies each group field for field, keeping list order; an empty list gives an empty list.
 */
object NetworkGroupMapper : Lambda<List<Group2>>(1), (List<NetworkGroup>) -> List<Group2> {
    override fun invoke(networkGroups: List<NetworkGroup>): List<Group2> {
        return networkGroups.map {
            Group2(
                displayName = it.displayName,
                type = it.type,
                status = it.status,
                id = it.id,
                createdDate = it.createdDate
            )
        }
    }
}
