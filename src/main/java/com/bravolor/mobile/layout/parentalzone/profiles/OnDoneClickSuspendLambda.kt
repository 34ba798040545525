package com.bravolor.mobile.layout.parentalzone.profiles

import com.bravolor.alsazo.authentication.ageInYears
import com.bravolor.utils.Result
import java.util.Calendar

/**
 * Updates the profile data based on user changes such as name, avatar, age, and birth month.
 * Updates the UI states upon successful update of the profile data.
 */
suspend fun ProfileDetailViewModel.onDoneClick() {
    val newName = name.get() ?: ""
    val newAvatar = email.get() ?: ""
    // The birth date is only sent after the name and avatar save succeeds. A failure stops before
    // it.
    when (val result = authenticationManager.updateChildProfile(profileId, newName, newAvatar)) {
        is Result.Failure -> {
            handleError(result.error, false)
        }
        is Result.Success -> {
            val month = birthMonth.get()
            val year = birthYear.get()
            val current = Calendar.getInstance()
            // Builds a birth date from the chosen month, day 15, and the current year minus the
            // age. Example: age 7, today at day-of-year 100, month 5 gives about day 166. That is
            // later than today, so 8 years are subtracted.
            val date = Calendar.getInstance().apply {
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, 15)
                var age = year
                if (get(Calendar.DAY_OF_YEAR) > current.get(Calendar.DAY_OF_YEAR)) {
                    // Birthday not reached yet this year, so go back one more year
                    age++
                }
                set(Calendar.YEAR, get(Calendar.YEAR) - age)
            }.time
            when (val ageResult = authenticationManager.updateChildBirthDate(profileId, date)) {
                is Result.Failure -> {
                    handleError(ageResult.error, false)
                }
                is Result.Success -> {
                    // Reloads the saved profile first so the set() calls below compare against it.
                    // This clears every changed flag and disables save.
                    profile = authenticationManager.profiles.firstOrNull { it.id == profileId }!!
                    name.set(profile.displayName)
                    birthYear.set(profile.customData.birthdate?.let { ageInYears(it) } ?: 0)
                    birthMonth.set(profile.customData.birthdate?.let { monthOf(it) } ?: 0)
                    email.set(profile.avatarUrl)
                    sendEvent(ProfileState.Active.INSTANCE)
                }
            }
        }
    }
}
