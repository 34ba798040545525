/*
 * Converts a NetworkUser into a User, copying identity, status and lifecycle dates as they are and
 * rebuilding the email list with mapped statuses.
 */
package alsazo.mapping

import app.model2.User
import app.model2.StatusMapping
import com.bravolor.sensical.data.alsazo.models.NetworkUser
import kotlin.jvm.internal.Lambda

object UserMapper : Lambda<User>(1), (NetworkUser) -> User {
    override fun invoke(networkUser: NetworkUser): User {
        // If attributes or emails is null the chain yields null, which becomes an empty list
        // below; each email's status goes through StatusMapping.fromName by its enum constant
        // name.
        val emailAddresses = networkUser.attributes?.emails?.map {
            User.Email(
                StatusMapping.fromName(it.status.name),
                it.email
            )
        }
        return User(
            id = networkUser.id,
            avatarUrl = networkUser.avatarUrl,
            displayName = networkUser.displayName,
            status = networkUser.status,
            type = networkUser.type,
            credentialSet = networkUser.credentialSet,
            pinSet = networkUser.pinSet,
            createdDate = networkUser.createdDate,
            activatedDate = networkUser.activatedDate,
            deactivatedDate = networkUser.deactivatedDate,
            suspendedDate = networkUser.suspendedDate,
            updatedDate = networkUser.updatedDate,
            emails = emailAddresses ?: emptyList()
        )
    }
}
