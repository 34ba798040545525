package actions

import androidx.annotation.StringRes
import com.bravolor.utils.ApiError

/**
 * Screen events every view model sends to its BaseViewModelFragment through screenEvent: show or
 * hide the loading view, show an error or a message, go back, restart the app.
 */
sealed class ForgotPinActions {
    /** Shows the activity's loading view. */
    object SubmitAction : ForgotPinActions()

    /** Hides the activity's loading view. */
    object HideLoading : ForgotPinActions()

    /** An error; its message is shown only when showMessage is true. */
    data class ShowError(val failure: ApiError, val showMessage: Boolean) : ForgotPinActions()

    /** Shows the string resource messageRes in the snack bar. */
    data class ForgotPinEvent(@StringRes val messageRes: Int) : ForgotPinActions()

    object NavigateBack : ForgotPinActions()

    /**
     * Sent by the forgot-password form before it goes back or submits; the base fragment leaves the
     * screen as it is (going back is the form's InitialState, not this event).
     */
    object BackAction : ForgotPinActions()

    object RestartApp : ForgotPinActions()
}
