package com.bravolor.alsazo.authentication

import app.config.AppConfig
import java.util.Calendar
import java.util.Date

/**
 * Appends the identity API base URL to url and returns the identity endpoint set (like
 * appendAndGetResult does for custom data).
 */
fun appendIdentityUrl(manager: CommonAuthenticationManager, url: StringBuilder): AppConfig.IdentityApi? {
    url.append(manager.getIdentityUrl())
    return manager.getIdentity()
}

/** Whole years from birthdate to today. */
fun ageInYears(birthdate: Date): Int {
    val birth = Calendar.getInstance().apply { time = birthdate }
    val today = Calendar.getInstance()
    var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) age--
    return age
}

/** The age group (2, 5 or 8) that an age falls in. */
fun ageGroupOf(age: Int): Int = when {
    age < 5 -> 2
    age < 8 -> 5
    else -> 8
}
