package alsazo.mapping

import app.process.TokenResponse
import app.model2.Session
import kotlin.jvm.internal.Lambda

object SessionMapper : Lambda<Session>(1), (TokenResponse) -> Session {
    override fun invoke(alsazoSession: TokenResponse): Session {
        val accessToken = alsazoSession.accessToken
        val userId = alsazoSession.userId
        val expires = alsazoSession.expiresIn
        val refresh = alsazoSession.refreshToken
        val scope = alsazoSession.scope

        // Positional arguments in the order token, userId, expires, refresh, scope; they must
        // match the Session constructor.
        return Session(
            accessToken,
            userId,
            expires,
            refresh,
            scope
        )
    }
}
