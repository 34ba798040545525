package alsazo.mapping

import app.model.ShortCode
import app.model2.ApiError
import app.model2.Group2
import app.model2.GroupUser
import app.model2.LoginResponse
import app.process.NetworkGroupUser
import app.process.ProcessResponse
import app.process.TokenResponse
import app.process.AlsazoShortCode
import com.bravolor.sensical.data.alsazo.models.NetworkGroup
import com.bravolor.sensical.data.alsazo.models.NetworkUser
import com.google.android.gms.internal.cast.h1_2

/**
 * Takes every mapper as a function type, so the mapper objects or any other function of the same
 * shape can be supplied. Each is stored unchanged.
 */
class Mappers(
    makeCodeMapper: (AlsazoShortCode) -> ShortCode,
    makeSessionMapper: (TokenResponse) -> h1_2,
    makeProcessResponseMapper: (ProcessResponse) -> LoginResponse,
    makeUserMapper: (NetworkUser) -> ApiError,
    makeGroupMapper: (List<NetworkGroup>) -> List<Group2>,
    makeGroupUsersMapper: (List<NetworkGroupUser>) -> List<GroupUser>,
    makeGroupUserMapper: (NetworkGroupUser) -> GroupUser
) {

    val codeMapper: (AlsazoShortCode) -> ShortCode = makeCodeMapper
    val sessionMapper: (TokenResponse) -> h1_2 = makeSessionMapper
    val processResponseMapper: (ProcessResponse) -> LoginResponse = makeProcessResponseMapper
    val userMapper: (NetworkUser) -> ApiError = makeUserMapper
    val groupMapper: (List<NetworkGroup>) -> List<Group2> = makeGroupMapper
    /**
     * This list mapper and the single-user mapper below are supplied separately; changing one does
     * not change the other.
     */
    val groupUsersMapper: (List<NetworkGroupUser>) -> List<GroupUser> =
        makeGroupUsersMapper

    val groupUserMapper: (NetworkGroupUser) -> GroupUser = makeGroupUserMapper
}
