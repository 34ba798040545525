package com.bravolor.mobile.layout.parentalzone.profiles

import com.bravolor.utils.Result

/**
 * Deletes the profile represented by this ViewModel. After a successful deletion it navigates back when other
 * profiles remain and the deleted one is not the current one; otherwise it sends [ProfileState.Unknown].
 */
suspend fun ProfileDetailViewModel.deleteProfile() {
    when (val result = authenticationManager.deleteKidProfile(profileId)) {
        is Result.Failure -> {
            handleError(result.error, false)
        }
        is Result.Success -> {
            // A missing session or live id makes this false.
            val isCurrentProfile = authenticationManager.sessionData.value?.idLive?.value == profileId

            // The profile list is read after the deletion. When none remain, or the deleted
            // profile was the current one, Unknown sends the user to who is watching.
            if (!isCurrentProfile && authenticationManager.profiles.isNotEmpty()) {
                navigateBack()
            } else {
                sendEvent(ProfileState.Unknown.INSTANCE)
            }
        }
    }
}
