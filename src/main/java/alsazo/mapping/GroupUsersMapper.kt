/*
 * Converts a list of NetworkGroupUser into GroupUser values, one per element in input order, using
 * the same field rules as GroupUserMapper; an empty list yields an empty list.
 */
package alsazo.mapping

import app.model2.GroupUser
import app.process.NetworkGroupUser
import kotlin.jvm.internal.Lambda

object GroupUsersMapper : Lambda<List<GroupUser>>(1), (List<NetworkGroupUser>) -> List<GroupUser> {
    override fun invoke(networkGroupUsers: List<NetworkGroupUser>): List<GroupUser> {
        return networkGroupUsers.map {
            val networkUser = it.user
            // A single unmatched type name makes valueOf throw, which aborts the mapping of the
            // whole list.
            GroupUser(
                id = networkUser.id,
                type = GroupUser.UserType.valueOf(networkUser.type.name),
                pinSet = networkUser.pinSet,
                credentialSet = networkUser.credentialSet,
                displayName = networkUser.displayName,
                avatarUrl = networkUser.avatarUrl,
                customData = GroupUser.CustomData()
            )
        }
    }
}
