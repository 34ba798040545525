package alsazo.mapping

import app.process.TokenResponse
import com.google.android.gms.internal.cast.h1_2
import kotlin.jvm.internal.Lambda

object SessionMapper : Lambda<h1_2>(1), (TokenResponse) -> h1_2 {
    override fun invoke(alsazoSession: TokenResponse): h1_2 {
        val accessToken = alsazoSession.token
        val userId = alsazoSession.userId
        val expires = alsazoSession.expires
        val refresh = alsazoSession.refresh
        val scope = alsazoSession.scope

        // Positional arguments in the order token, userId, expires, refresh, scope; they must
        // match the h1_2 constructor.
        return h1_2(
            accessToken,
            userId,
            expires,
            refresh,
            scope
        )
    }
}
