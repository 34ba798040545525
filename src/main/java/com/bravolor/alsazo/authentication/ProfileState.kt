/*
 * Wraps one kid profile with LiveData holders for its id, age and avatar, each seeded from the
 * profile when constructed.
 */
package com.bravolor.alsazo.authentication

import androidx.lifecycle.MutableLiveData
import app.model2.GroupUser

class ProfileState(val profile: GroupUser) {
    val idLive: MutableLiveData<Long> = MutableLiveData(profile.id)
    val ageLive: MutableLiveData<Int?> = MutableLiveData(profile.customData.birthdate?.let { ageInYears(it) })
    val avatarUrlLive: MutableLiveData<String?> = MutableLiveData(profile.avatarUrl)

    override fun equals(other: Any?): Boolean = when {
        other !is ProfileState -> false
        else -> other.profile.id == profile.id
    }

    /**
     * Folds the 64-bit id's halves together, so id 5 hashes to 5, which matches the id-only
     * equality.
     */
    override fun hashCode(): Int = ((profile.id  xor (profile.id ushr 32))).toInt()
}
