/*
 * Gson model for the welcome age selector, holding tile strings and two button labels. Keys
 * missing from the JSON keep the empty defaults.
 */
package com.bravolor.sensical.data.control.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor that Gson uses.
 */
@Keep
class NetworkWelcomeAgeSelector(
    @b_2("tiles")
    val tiles: List<String> = arrayListOf(),
    @b_2("parentSignInButtonText")
    val parentSignInButtonText: String = "",
    @b_2("signUpButtonText")
    val signUpButtonText: String = "",
)
