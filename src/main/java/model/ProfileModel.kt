package model

import com.bravolor.alsazo.authentication.ageGroupOf

/**
 * A child profile entered during sign-up, kept on the device (repository.ProfileRepository) until
 * the parent account exists. birthMonth is Calendar's zero-based month; id is set when stored.
 */
data class ProfileModel(
    val birthMonth: Int,
    val age: Int,
    val id: String?,
    val name: String,
    val avatar: String,
) {
    /** The id the profile-created screen looks the profile up by. */
    val uuid: String? get() = id

    /** The age group (2, 5 or 8) of the child, as text. */
    val ageGroup: String get() = ageGroupOf(age).toString()
}
