/*
 * Bundles seven mapping functions, each from a network or process response type to an app model
 * type, into one object that callers hold and invoke through its properties. Each property exposes
 * its matching constructor argument as is, so any function of the right type can be supplied,
 * including the singleton mappers in this package, whose types match.
 */
package alsazo.mapping

import app.model.ShortCode
import app.model2.User
import app.model2.Group
import app.model2.GroupUser
import app.model2.LoginResponse
import app.process.NetworkGroupUser
import app.process.ProcessResponse
import app.process.TokenResponse
import app.process.AlsazoShortCode
import com.bravolor.sensical.data.alsazo.models.NetworkGroup
import com.bravolor.sensical.data.alsazo.models.NetworkUser
import app.model2.Session

class Mappers(
    makeCodeMapper: (AlsazoShortCode) -> ShortCode,
    makeSessionMapper: (TokenResponse) -> Session,
    makeProcessResponseMapper: (ProcessResponse) -> LoginResponse,
    makeUserMapper: (NetworkUser) -> User,
    makeGroupMapper: (List<NetworkGroup>) -> List<Group>,
    makeGroupUsersMapper: (List<NetworkGroupUser>) -> List<GroupUser>,
    makeGroupUserMapper: (NetworkGroupUser) -> GroupUser
) {

    /**
     * The properties are read-only, so using a different mapper means constructing a new Mappers.
     */
    val codeMapper: (AlsazoShortCode) -> ShortCode = makeCodeMapper
    val sessionMapper: (TokenResponse) -> Session = makeSessionMapper
    val processResponseMapper: (ProcessResponse) -> LoginResponse = makeProcessResponseMapper
    val userMapper: (NetworkUser) -> User = makeUserMapper
    val groupMapper: (List<NetworkGroup>) -> List<Group> = makeGroupMapper
    val groupUsersMapper: (List<NetworkGroupUser>) -> List<GroupUser> =
        makeGroupUsersMapper

    val groupUserMapper: (NetworkGroupUser) -> GroupUser = makeGroupUserMapper
}
