/*
 * Handles a toggle of either e-mail preference switch. It combines the new value of the switch
 * that fired with the stored value of the other switch, builds the update URL from the custom-data
 * repository's updateCustomData path, and sends both flags in one call. If no path is found,
 * nothing is sent.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import android.widget.CompoundButton
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateEmailPreferencesInvoke
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ConsentUseCase
import tv.sensical.android.R

suspend fun EmailPreferencesViewModel.emailPreferencesCheckedChangedCoroutine(compoundButton: CompoundButton, isChecked: Boolean) {
    // Current state of switch
    val learningReportEnabled = if (compoundButton.id == R.id.swLearningReport) {
        isChecked
    } else {
        this.learningReportEnabled.get()
    }
    val marketingInfoEnabled = if (compoundButton.id == R.id.swMarketingInfo) {
        isChecked
    } else {
        this.marketingInfoEnabled.get()
    }

    // Update email preferences
    val builder = StringBuilder()
    val path = appendAndGetResult(customDataService, builder)?.endpoints?.updateCustomData?.path ?: return
    // Resolve the user placeholder of the endpoint to the current user
    val url = builder.append(path).toString().replace("{{sonUserId}}", "me")
    UpdateEmailPreferencesInvoke(customDataService.updateEmailPreferencesUseCase, ConsentUseCase.Params(url, marketingInfoEnabled, learningReportEnabled))()
}
