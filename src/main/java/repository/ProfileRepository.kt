package repository

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import java.util.UUID
import model.ProfileModel

/**
 * Keeps the child profiles entered during sign-up on the device until the parent account exists
 * (then OnboardUserContinuation creates them). key names the flow ("onBoarding"); every key shares
 * the one list of the process.
 */
class ProfileRepository(val key: String?) {

    /** The stored profiles; the same list under the names the screens use. */
    class KidsProfiles(val profiles: MutableList<ProfileModel>) {
        val ageGroups: List<ProfileModel> get() = profiles
    }

    /** Stores profile under a new id and returns that id. */
    suspend fun addProfile(profile: ProfileModel): Result<ApiError, String?> {
        val stored = profile.copy(id = UUID.randomUUID().toString())
        store.add(stored)
        return Result.Success(stored.id)
    }

    suspend fun getProfiles(): Result<ApiError, KidsProfiles> = Result.Success(KidsProfiles(store))

    suspend fun getKidsProfiles(): Result<ApiError, KidsProfiles> = Result.Success(KidsProfiles(store))

    suspend fun fetchAgeGroups(): Result<ApiError, KidsProfiles> = Result.Success(KidsProfiles(store))

    suspend fun clearKidsProfiles() {
        store.clear()
    }

    private companion object {
        val store: MutableList<ProfileModel> = mutableListOf()
    }
}
