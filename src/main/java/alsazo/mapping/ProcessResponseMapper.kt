/*
 * Copies a ProcessResponse field by field into a LoginResponse.
 */
package alsazo.mapping

import app.model2.LoginResponse
import app.process.ProcessResponse
import kotlin.jvm.internal.Lambda

object ProcessResponseMapper : Lambda<LoginResponse>(1), (ProcessResponse) -> LoginResponse {
    override fun invoke(processResponse: ProcessResponse): LoginResponse {
        // Arguments are positional and must follow the LoginResponse constructor's parameter
        // order; if neighbouring parameters share a type, a reordering still compiles but swaps
        // their values.
        return LoginResponse(
            processResponse.displayMessage,
            processResponse.processId,
            processResponse.processName,
            processResponse.stepName,
            processResponse.lastStep,
            processResponse.runtimeId,
            processResponse.userId,
            processResponse.userAuthenticated
        )
    }
}
