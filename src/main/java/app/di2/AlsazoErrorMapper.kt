/*
 * Turns ApiError values into user-facing errors by rewriting selected AlsazoRequestError codes
 * with messages from Android string resources.
 */
package app.di2

import android.content.Context
import com.bravolor.utils.ApiError
import java.util.Locale
import tv.sensical.android.R

class AlsazoErrorMapper(
  val context: Context,
) {
  // Replaces known Alsazo error codes with localized messages; other failures pass through unchanged.
  fun mapFailure(
    failure: ApiError,
  ): ApiError {
    var mFailure = failure

    if (failure is ApiError.AlsazoRequestError) {
      // The code is lowercased with the default locale before matching, so "USER-NOT-ACTIVE" hits
      // the second branch. A null code falls to else, which returns the original failure.
      mFailure = when (failure.errorCode?.lowercase(Locale.getDefault())) {
        "authentication-required" -> {
          val errorMessage = context.getString(R.string.error_alsazo_authentication_required)
          // The rewritten error carries "403" as its code only when the server message is exactly
          // "Bad credentials"; otherwise its code is an empty string.
          val newErrorMessage = when (failure.errorMessage) {
            "Bad credentials" -> "403"
            else -> ""
          }
          ApiError.AlsazoRequestError(
            errorMessage = errorMessage,
            errorCode = newErrorMessage,
          )
        }
        "user-not-active" -> {
          ApiError.AlsazoRequestError(
            errorMessage = context.getString(R.string.error_alsazo_user_not_active),
            errorCode = null,
          )
        }
        "notweakpassword" -> {
          ApiError.AlsazoRequestError(
            errorMessage = context.getString(R.string.error_alsazo_not_weak_password),
            errorCode = null,
          )
        } else -> {
          failure
        }
      }
    }

    return mFailure
  }
}
