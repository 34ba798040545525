/*
 * Loads the privacy policy text: it reads the policy URL from metadata, downloads that URL's
 * contents and posts them as a titled text dialog event, or posts the download error.
 */
package com.bravolor.mobile.layout.onboarding

import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Result

suspend fun OnBoardingAccountFormViewModel.onPrivacyClickCoroutine() {
    // A metadata failure returns silently, with no error posted and no dialog.
    when (val config = getMetadataUseCase()) {
        is Result.Success -> {
            when (val result = getStringFromUrlUseCase(
                GetStringFromUrlUseCase.Params(config.value.privacyPolicyUrl)
            )) {
                is Result.Failure -> postError(result.error, false)
                is Result.Success -> postEvent(
                    ScreenEvent.ShowTextDialog(
                        textContent = Pair("Privacy Policy", result.value)
                    )
                )
            }
        }
        else -> return
    }
}
