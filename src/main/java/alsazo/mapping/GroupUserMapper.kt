/*
 * Converts one NetworkGroupUser into a GroupUser built from its nested user; the singleton serves
 * as a one-argument function value of that type.
 */
package alsazo.mapping

import app.model2.GroupUser
import app.process.NetworkGroupUser
import kotlin.jvm.internal.Lambda

object GroupUserMapper : Lambda<GroupUser>(1), (NetworkGroupUser) -> GroupUser {
    override fun invoke(groupUser: NetworkGroupUser): GroupUser {
        val networkUser = groupUser.user
        // UserType.valueOf throws IllegalArgumentException when no constant shares the network
        // type's name; customData is always a fresh default, never taken from the input.
        return GroupUser(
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
