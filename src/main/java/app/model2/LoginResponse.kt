package app.model2

/**
 * The reply of an identity process step (login, onboarding, session switch, recovery).
 */
data class LoginResponse(
    val displayMessage: String?,
    val processId: String?,
    val processName: String?,
    val stepName: String?,
    val lastStep: Boolean?,
    val runtimeId: Int?,
    val userId: Int?,
    val userAuthenticated: Boolean?,
) {
    /** The step authenticated the user (login, onboarding). */
    val success: Boolean? get() = userAuthenticated

    /** The credential given to the step was accepted (PIN or password check). */
    val verified: Boolean? get() = userAuthenticated
}
