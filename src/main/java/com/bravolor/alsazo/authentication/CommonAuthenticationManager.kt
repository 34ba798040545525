/*
 * Holds the signed-in parent's account state and kid profiles as a ViewModel, and turns each
 * account action into a request to the identity or custom-data endpoints. Each action builds its
 * URL from an endpoint set and fills placeholders such as {{groupId}}, {{userId}} or {{sonUserId}}
 * from cached ids. It then sends the request through a use case or its repository and maps the
 * reply to a Result. Successful replies update the shared state: currentUser, currentGroup, the
 * profiles list and the active-profile LiveData. Login and sign-up trigger getUser, and login also
 * triggers getKidsProfiles. The user- and group-dependent calls read currentUser and currentGroup,
 * so those loads have to run first. clearSession empties the stored token preferences along with
 * the user, group, profile and session state.
 */
package com.bravolor.alsazo.authentication

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.bravolor.analytics.providers.ProviderUtilsKt.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseM
import com.bravolor.sensical.domain.alsazo.usecases.deleteParentAccountSuspend
import com.bravolor.sensical.domain.alsazo.usecases.DeleteParentAccountUseCase
import com.bravolor.sensical.domain.alsazo.usecases.DisplayNameBodyBuilder
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseN
import com.bravolor.sensical.domain.alsazo.usecases.PinBodyBuilder
import com.bravolor.sensical.domain.alsazo.usecases.RecoverPasswordUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseR
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseT
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBackedUseCaseS
import com.bravolor.sensical.domain.alsazo.usecases.UpdatePasswordUseCase
import com.bravolor.sensical.domain.alsazo.usecases.updatePinCoroutine
import com.bravolor.sensical.domain.alsazo.usecases.UpdatePinUseCase
import com.bravolor.sensical.domain.alsazo.usecases.updateUserNameSuspend
import com.bravolor.sensical.domain.alsazo.usecases.UpdateUserNameUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UserDetailsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UserIdBodyBuilder
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoAccountUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoBillingUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoEntitlementUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoPaymentUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoProfileUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoSubscriptionUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoSyncUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.BirthdateFormatJson
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ConsentJson
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ProfileCreateJson
import com.bravolor.sensical.domain.alsazo.usecases.customdata.timeLimitJsonBuilder
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateBirthdateUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetRecentlyWatchedUseCase2
import com.bravolor.utils.ApiError
import com.bravolor.utils.GuestDataStorage
import com.bravolor.utils.buildJson
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.config.AppConfig
import device.BooleanHelper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.Group
import app.model2.GroupUser
import app.model2.LoginResponse
import app.model2.User
import org.json.JSONArray
import org.json.JSONObject

class CommonAuthenticationManager(
        private val loginUseCase: AlsazoProfileUseCase,
        private val onboardUserUseCase: AlsazoBackedUseCaseM,
        private val createChildProfileUseCase: AlsazoSyncUseCase,
        private val deleteChildProfileUseCase: UserDetailsUseCase,
        private val logoutUseCase: AlsazoBackedUseCaseN,
        private val recoverPasswordUseCase: RecoverPasswordUseCase,
        private val resendEmailUseCase: AlsazoBackedUseCaseR,
        private val updateChildProfileUseCase: AlsazoBackedUseCaseS,
        private val updatePasswordUseCase: UpdatePasswordUseCase,
        private val getUserUseCase: AlsazoEntitlementUseCase,
        private val getGroupsUseCase: AlsazoBillingUseCase,
        private val getGroupUsersUseCase: AlsazoPaymentUseCase,
        private val switchSessionUseCase: AlsazoBackedUseCaseT,
        getDeviceAuthorizationGrantCodeUseCase: AlsazoSubscriptionUseCase,
        deviceAuthorizationGrantedUseCase: AlsazoAccountUseCase,
        private val updatePinUseCase: UpdatePinUseCase,
        private val updateUserNameUseCase: UpdateUserNameUseCase,
        private val deleteParentAccountUseCase: DeleteParentAccountUseCase,
        private val customDataService: KidCustomDataRepository,
        private val context: Context
) : ViewModel() {

    /**
     * Group whose id fills {{groupId}} in profile URLs. It is set to the first group returned by
     * getKidsProfiles or createKidProfile, and is null after clearSession.
     */
    var currentGroup: Group? = null
    /**
     * Signed-in user, set by getUser and by successful pin or name updates. Its id fills
     * {{userId}} and the switch-session ids, which are sent as 0 while it is null.
     */
    var currentUser: User? = null
    var isRestoring = false

    /**
     * Kid profiles whose custom data has been loaded. getKidsProfiles replaces the contents,
     * createKidProfile appends, and the update and delete methods edit entries matched by id.
     */
    val profiles = mutableListOf<GroupUser>()

    private var profileIndex = 0


    /**
     * Active profile for observers. The setter is private, but clearSession swaps in a new, empty
     * instance, so observers of the previous instance keep its old value.
     */
    var sessionData = MutableLiveData<ProfileState>()
        private set

    /**
     * JvmName gives this function a JVM name apart from getSessionData, the getter generated for
     * the sessionData property, which would otherwise clash with it.
     */
    @JvmName("getSessionDataLive")
    fun getSessionData(): MutableLiveData<ProfileState> {
        return sessionData
    }

    /**
     * Sets a new ProfileState only when no profile is active or the given one differs from the
     * current one, so observers are not re-notified for the same profile. profileIndex is reset in
     * every case. MutableLiveData.value must be set on the main thread.
     */
    fun setActiveProfile(profile: GroupUser) {
        profileIndex = 0
        val currentProfile = sessionData.value

        if (currentProfile != null) {
            if (currentProfile.profile != profile) {
                sessionData.value = ProfileState(profile)
            }
        } else {
            sessionData.value = ProfileState(profile)
        }
    }

    fun hasProfiles() = !hasNoProfiles()

    /**
     * True only when profiles is empty and either no session is set or the session profile has
     * type UNKNOWN and an id of 0. Example: an empty list with an active KID session gives false.
     * An empty list with an UNKNOWN profile whose idLive holds 0 gives true. Any loaded profile
     * gives false.
     */
    fun hasNoProfiles(): Boolean {
        var result = false
        if (profiles.size == 0) {
            if (sessionData.value != null) {
                if (!BooleanHelper.isTrue(
                                sessionData.value?.profile?.type?.equals(GroupUser.UserType.UNKNOWN)
                        )) {
                    return result
                }
                if (sessionData.value?.idLive?.value != 0L) {
                    return result
                }
            }
            result = true
        }
        return result
    }

    fun hasNoSession() = sessionData.value == null

    suspend fun login(email: String, password: String): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        // appendIdentityUrl writes into the fresh builder and returns the endpoint set, and the
        // endpoint path is appended after what it wrote. Every other method builds its URLs the
        // same way, with one builder per URL.
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.login?.path).toString()
        val loginResult = loginUseCase.repository.login(url, email, password)


        // The Failure branch returns from login at once with the same error; only the Success
        // value flows on.
        val loginResponse = when (loginResult) {
            is Result.Failure -> return Result.Failure(loginResult.error)
            is Result.Success -> loginResult.value
        }

        // The post-login step (user, then profiles) runs only when success is exactly true, and is
        // awaited so the caller sees the profiles. A null success is reported as false.
        if (loginResponse.success == true) coroutineScope { loginCoroutine() }

        return Result.Success(loginResponse.success == true)
    }

    /**
     * Password recovery needs two URLs, the process-step path and the recovery path, which are
     * passed to the use case in that order.
     */
    suspend fun recoverPassword(email: String): Result<ApiError, LoginResponse> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.passwordRecovery?.path).toString()

        val processStepBuilder = StringBuilder()
        val processStepIdentity = appendIdentityUrl(this, processStepBuilder)
        val processStepUrl = processStepBuilder.append(processStepIdentity?.endpoints?.processStep?.path).toString()

        val recoverPasswordResult = recoverPasswordUseCase(
                RecoverPasswordUseCase.Params(
                        processStepUrl,
                        url,
                        email
                )
        )

        // Any Result that is neither Failure nor Success is reported as a generic Unknown Error
        // failure.
        return when (recoverPasswordResult) {
            is Result.Failure -> Result.Failure(recoverPasswordResult.error)
            is Result.Success -> Result.Success(recoverPasswordResult.value)
            else -> Result.Failure(ApiError.AlsazoRequestError("Unknown Error", null))
        }
    }

    suspend fun resendEmail(email: String): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.resendEmail?.path).toString()

        val resendEmailResult = resendEmailUseCase.repository.resendEmail(url, email)

        // Success means the reply's verified flag is exactly true; null counts as false.
        return when (resendEmailResult) {
            is Result.Failure -> Result.Failure(resendEmailResult.error)
            is Result.Success -> Result.Success(resendEmailResult.value.verified == true)
        }
    }

    suspend fun logout(): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.logout?.path).toString()
        val logoutResult = logoutUseCase.repository.logout(url)

        return when (logoutResult) {
            is Result.Failure -> Result.Failure(logoutResult.error)
            is Result.Success -> {
                // Local session state is cleared only when the server confirms logout. A false
                // reply leaves it intact and is returned as Success(false).
                if (logoutResult.value) {
                    clearSession()
                }
                Result.Success(logoutResult.value)
            }
        }
    }

    /**
     * Loads the account's group and its KID users, then loads each kid's custom data in parallel.
     * It replaces profiles with the kids whose custom data came back and returns the profiles list
     * itself, not a copy.
     */
    suspend fun getKidsProfiles(): Result<ApiError, List<GroupUser>> {
        val groupsBuilder = StringBuilder()
        val groupsIdentity = appendIdentityUrl(this, groupsBuilder)
        val groupsUrl = groupsBuilder.append(groupsIdentity?.endpoints?.getGroup?.path).toString()
        val groupsResult = getGroupsUseCase.repository.getGroups(groupsUrl)

        if (groupsResult is Result.Failure) return Result.Failure(groupsResult.error)

        // Only the first group is used, and an empty group list gives an Unknown Error failure.
        // currentGroup stays set even if the users request below fails.
        currentGroup = (groupsResult as? Result.Success)?.value?.firstOrNull() ?: return Result.Failure(
                ApiError.AlsazoRequestError("Unknown Error", null)
        )

        val allUsersBuilder = StringBuilder()
        val allUsersIdentity = appendIdentityUrl(this, allUsersBuilder)
        val allUserUrl = allUsersBuilder.append(allUsersIdentity?.endpoints?.getAllUsers?.path).toString().replace("{{groupId}}", currentGroup?.id.toString())
        val allUsersResult = getGroupUsersUseCase.repository.getGroupUsers(allUserUrl)

        if (allUsersResult is Result.Failure) return Result.Failure(allUsersResult.error)

        val users = (allUsersResult as? Result.Success)?.value ?: return Result.Failure(
                ApiError.AlsazoRequestError("Unknown Error", null)
        )

        // Each KID user gets one async child inside coroutineScope. The scope returns only after
        // every child has finished, so awaitAll just collects the results. If any child throws,
        // the rest are cancelled and the exception propagates. Example: three kids, one of whom
        // has no custom data, leave two profiles.
        val kidsProfiles = coroutineScope { users.filter { (it.type == GroupUser.UserType.KID) }
                .map { async { kidsProfilesCoroutine(it) } } }.awaitAll()
        // The list is cleared only after all loads succeed, so an earlier failure leaves the
        // previous profiles in place.
        profiles.clear()
        profiles.addAll(kidsProfiles.filterNotNull())
        return Result.Success(profiles)
    }

    suspend fun getUser(): Result<ApiError, User> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.getCurrentUser?.path).toString()
        val getUserResult = getUserUseCase.repository.getUser(url)

        return when (getUserResult) {
            is Result.Failure -> Result.Failure(getUserResult.error)
            is Result.Success -> {
                // Cached so that later calls can fill in the user id.
                currentUser = getUserResult.value
                Result.Success(getUserResult.value)
            }
        }
    }

    /**
     * Sends the old and new passwords along with the process-step URL first and the
     * change-password URL second. Results other than Success or Failure become Unknown Error.
     */
    suspend fun updatePassword(oldPassword: String, password: String): Result<ApiError, LoginResponse> {
        val changePasswordBuilder = StringBuilder()
        val changePasswordIdentity = appendIdentityUrl(this, changePasswordBuilder)
        val changePasswordUrl = changePasswordBuilder.append(changePasswordIdentity?.endpoints?.updatePassword?.path).toString()
        val processStepBuilder = StringBuilder()
        val processStepIdentity = appendIdentityUrl(this, processStepBuilder)
        val processStepUrl = processStepBuilder.append(processStepIdentity?.endpoints?.processStep?.path).toString()

        val updatePasswordResult = updatePasswordUseCase(
                UpdatePasswordUseCase.Params(
                        processStepUrl,
                        changePasswordUrl,
                        oldPassword,
                        password
                )
        )

        return when (updatePasswordResult) {
            is Result.Failure -> Result.Failure(updatePasswordResult.error)
            is Result.Success -> Result.Success(updatePasswordResult.value)
            else -> Result.Failure(ApiError.AlsazoRequestError("Unknown Error", null))
        }
    }

    /**
     * Writes the new pin as a user attribute of currentUser, running the request on the use case's
     * dispatcher. A failed request becomes Success(false) rather than a Failure, so callers see
     * only true or false. On success the returned user replaces currentUser.
     */
    suspend fun updatePin(pin: String): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.updateUserAttributes?.path).toString()
                .replace("{{userId}}", currentUser?.id.toString())
        val params = UpdatePinUseCase.Params(url, pin)
        val body = buildJson(PinBodyBuilder(params.newPin))
        return when (val result = withContext(updatePinUseCase.dispatcher) { updatePinUseCase.updatePinCoroutine(params, body) }) {
            is Result.Success -> {
                currentUser = result.value
                Result.Success(true)
            }
            is Result.Failure -> Result.Success(false)
            else -> Result.Failure(ApiError.AlsazoRequestError("Unknown Error", null))
        }
    }

    /**
     * Same flow as updatePin but with a display-name body. A failure is reported as
     * Success(false), and success refreshes currentUser.
     */
    suspend fun updateParentName(name: String): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.updateUserAttributes?.path).toString()
                .replace("{{userId}}", currentUser?.id.toString())
        val params = UpdateUserNameUseCase.Params(url, name)
        val body = buildJson(DisplayNameBodyBuilder(params.newName))

        return when (val result = withContext(updateUserNameUseCase.dispatcher) { updateUserNameUseCase.updateUserNameSuspend(params, body) }) {
            is Result.Success -> {
                currentUser = result.value
                Result.Success(true)
            }
            is Result.Failure -> Result.Success(false)
            else -> Result.Failure(ApiError.AlsazoRequestError("Unknown Error", null))
        }
    }

    /**
     * Checks the pin through the switch-session endpoint, sending the current user id in both user
     * positions, the current group id and the method name pin. Missing ids are sent as 0. Only
     * verified exactly true counts as a match.
     */
    suspend fun verifyPin(pin: String): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.switchSession?.path).toString()
        val verifyPinResult = switchSessionUseCase.repository.sessionSwitch(
                url,
                (currentUser?.id?.toLong() ?: 0L),
                (currentUser?.id?.toLong() ?: 0L),
                (currentGroup?.id?.toLong() ?: 0L),
                "pin",
                pin
        )

        return when (verifyPinResult) {
            is Result.Failure -> Result.Failure(verifyPinResult.error)
            is Result.Success -> Result.Success(verifyPinResult.value.verified == true)
        }
    }

    /**
     * Same switch-session request as verifyPin, with the method name password.
     */
    suspend fun verifyPassword(password: String): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val url = builder.append(identity?.endpoints?.switchSession?.path).toString()
        val verifyPasswordResult = switchSessionUseCase.repository.sessionSwitch(
                url,
                (currentUser?.id?.toLong() ?: 0L),
                (currentUser?.id?.toLong() ?: 0L),
                (currentGroup?.id?.toLong() ?: 0L),
                "password",
                password
        )

        return when (verifyPasswordResult) {
            is Result.Failure -> Result.Failure(verifyPasswordResult.error)
            is Result.Success -> Result.Success(verifyPasswordResult.value.verified == true)
        }
    }

    /**
     * Creates a kid profile in the first group, then writes its starting custom data and adds it
     * to profiles. That data holds the birthdate and, for a guest, the guest's bookmarks and watch
     * history for the birthdate's age group.
     */
    suspend fun createKidProfile(name: String, imageLink: String, birthdate: Date, isGuest: Boolean): Result<ApiError, Boolean> {
        val groupsBuilder = StringBuilder()
        val groupsIdentity = appendIdentityUrl(this, groupsBuilder)
        val groupsUrl = groupsBuilder.append(groupsIdentity?.endpoints?.getGroup?.path).toString()
        val groupsResult = getGroupsUseCase.repository.getGroups(groupsUrl)

        if (groupsResult is Result.Failure) return Result.Failure(groupsResult.error)

        val group = (groupsResult as? Result.Success)?.value?.firstOrNull() ?: return Result.Failure(
                ApiError.AlsazoRequestError("Unknown Error", null)
        )

        // currentGroup is refreshed before the create call, so it holds this group even if
        // creation fails.
        currentGroup = group

        val endpointBuilder = StringBuilder()
        val endpointIdentity = appendIdentityUrl(this, endpointBuilder)
        val endpointUrl = endpointBuilder.append(endpointIdentity?.endpoints?.createChildProfile?.path).toString().replace("{{groupId}}", group.id.toString())
        val profileCreateResult = createChildProfileUseCase.repository.createChildProfile(endpointUrl, name, imageLink)

        if (profileCreateResult is Result.Failure) return Result.Failure(profileCreateResult.error)

        val profile = (profileCreateResult as? Result.Success)?.value ?: return Result.Failure(
                ApiError.AlsazoRequestError("Unknown Error", null)
        )

        //Write custom data profile
        val userId = profile.id.toString()
        val tag = KidCustomDataRepository.TAG
        val serviceContext = customDataService.context
        val customDataBuilder = StringBuilder()
        val customDataApi = appendAndGetResult(customDataService, customDataBuilder)
        val customDataUrl = customDataBuilder.append(customDataApi?.endpoints?.createCustomData?.path).toString().replace("{{sonUserId}}", userId)
        // The age group string is the key under which guest data is stored, so only the section
        // for this birthdate's age group is moved.
        val ageGroup = ageGroupOf(ageInYears(birthdate)).toString()
        var bookmarks = JSONArray()
        var recentlyWatched = JSONArray()
        if (isGuest) {
            // The new profile takes over the guest's bookmarks and watch history, which are then emptied in the guest data
            bookmarks = try {
                // Any parse or missing-key error leaves an empty array, so a guest without stored
                // data still gets a profile.
                JSONObject(GuestDataStorage.readGuestData(serviceContext)).getJSONObject(ageGroup).getJSONArray("bookmarks_v2")
            } catch (e: Exception) {
                Log.e(tag, "Guest custom data error: $e")
                JSONArray()
            }
            recentlyWatched = try {
                JSONObject(GuestDataStorage.readGuestData(serviceContext)).getJSONObject(ageGroup).getJSONArray("recentlyWatched_v2")
            } catch (e: Exception) {
                Log.e(tag, "Guest custom data error: $e")
                JSONArray()
            }
            // Both arrays are read before this clearing step; in the reverse order, empty arrays
            // would be sent. If the guest data cannot be parsed, nothing is written back.
            try {
                val guestJson = JSONObject(GuestDataStorage.readGuestData(serviceContext))
                val ageGroupJson = guestJson.getJSONObject(ageGroup)
                ageGroupJson.remove("recentlyWatched_v2")
                ageGroupJson.put("recentlyWatched_v2", JSONArray())
                ageGroupJson.remove("bookmarks_v2")
                ageGroupJson.put("bookmarks_v2", JSONArray())
                guestJson.remove(ageGroup)
                guestJson.put(ageGroup, ageGroupJson)
                GuestDataStorage.writeGuestData(serviceContext, guestJson.toString())
            } catch (e: Exception) {
                Log.e(tag, "Guest custom data error: $e")
            }
        }
        val customDataBody = buildJson(ProfileCreateJson(birthdate, recentlyWatched, bookmarks))
        val customDataResult = customDataService.createKidCustomDataUseCase.repository.updateUserSettings(customDataUrl, customDataBody)
        // When getOrNull gives null for the custom-data write, the method still returns
        // Success(true). In that case it skips the local birthdate and does not add the profile to
        // profiles.
        customDataResult.getOrNull() ?: return Result.Success(true)
        // Only the birthdate is kept locally; the moved bookmarks and history exist only in the
        // body just sent.
        profile.customData = GroupUser.CustomData(birthdate = birthdate)

        profiles.add(profile)

        return Result.Success(true)
    }

    /**
     * On success, replaces the cached entry with that id by a copy carrying the server's id, name
     * and avatar while keeping its other fields, such as customData, and returns that copy. The id
     * must already be in profiles, because indexOfFirst gives -1 otherwise and the indexed access
     * throws.
     */
    suspend fun updateChildProfile(id: Long, name: String, imageLink: String): Result<ApiError, GroupUser> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val updateProfileUrl = builder.append(identity?.endpoints?.updateChildProfile?.path).toString().replace("{{groupId}}", currentGroup?.id.toString())
        return when (val result = updateChildProfileUseCase.repository.updateChildProfile(updateProfileUrl, id.toString(), name, imageLink)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                val profile = result.value
                val replaceIndex = profiles.indexOfFirst { it.id == id }
                val replaceProfile = profiles[replaceIndex]

                profiles[replaceIndex] = replaceProfile.copy(
                        id = profile.id,
                        displayName = profile.displayName,
                        avatarUrl = profile.avatarUrl
                )
                Result.Success(profiles[replaceIndex])
            }
        }
    }

    /**
     * Sends the new birthdate to the kid's custom-data path, with the kid id in {{sonUserId}}. On
     * success it updates the cached entry's customData in place, so the same id precondition as in
     * updateChildProfile applies.
     */
    suspend fun updateChildBirthDate(id: Long, date: Date): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val customDataApi = appendAndGetResult(customDataService, builder)
        val birthDateUrl = builder.append(customDataApi?.endpoints?.getCustomData?.path).toString().replace("{{sonUserId}}", id.toString())
        val params = UpdateBirthdateUseCase.Params(birthDateUrl, date)
        val updateBirthdateUseCase = customDataService.updateKidBirthDateUseCase
        val body = buildJson(BirthdateFormatJson(params))

        return when (val result = updateBirthdateUseCase.repository.setCustomData(params.uri, body, null, null)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                val replaceIndex = profiles.indexOfFirst { it.id == id }
                profiles[replaceIndex].customData = profiles[replaceIndex].customData.copy(birthdate = date)
                Result.Success(true)
            }
        }
    }

    /**
     * Same flow for parentalTimeLimit: the limit is sent to the kid's custom-data path and, on
     * success, copied into the cached customData.
     */
    suspend fun updateChildParentTimeLimit(id: Long, limit: Long): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val customDataApi = appendAndGetResult(customDataService, builder)
        val timeLimitUrl = builder.append(customDataApi?.endpoints?.getCustomData?.path).toString().replace("{{sonUserId}}", id.toString())
        val params = GetRecentlyWatchedUseCase2.Params(timeLimitUrl, limit)
        val updateTimeLimitUseCase = customDataService.updateTimeLimitUseCase
        val body = buildJson(timeLimitJsonBuilder(params))

        return when (val result = updateTimeLimitUseCase.repository.setCustomData(timeLimitUrl, body, null, null)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                val replaceIndex = profiles.indexOfFirst { it.id == id }
                profiles[replaceIndex].customData = profiles[replaceIndex].customData.copy(parentalTimeLimit = limit)
                Result.Success(true)
            }
        }
    }

    /**
     * Onboards the account with email, password and pin. Only when success is exactly true does it
     * write the consent custom data to the own-user path (me) and start getUser.
     */
    suspend fun createParentAccount(
            email: String,
            password: String,
            pin: String,
            create1to1Block: Boolean,
            isGuest: Boolean): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val onboardUrl = builder.append(identity?.endpoints?.onboardUser?.path).toString()
        val endpointResult = onboardUserUseCase.repository.onboardUser(
                onboardUrl,
                email,
                password,
                pin
        )

        val block = when (endpointResult) {
            is Result.Failure -> return Result.Failure(endpointResult.error)
            is Result.Success -> endpointResult.value
        }
        if (block.success == true) {

            //Create custom data
            val customDataBuilder = StringBuilder()
            val customDataApi = appendAndGetResult(customDataService, customDataBuilder)
            val customDataUrl = customDataBuilder.append(customDataApi?.endpoints?.createCustomData?.path).toString().replace("{{sonUserId}}", "me")
            val customDataBody = buildJson(ConsentJson(create1to1Block))
            // The custom-data write result is not checked; the method returns the onboarding flag
            // either way.
            customDataService.createParentCustomDataUseCase.repository.updateUserSettings(customDataUrl, customDataBody)
            // getUser is launched in viewModelScope and not awaited, so currentUser may still be
            // unset when this method returns, unlike in login.
            viewModelScope.createParentAccountCoroutine()
        }
        return Result.Success(block.success == true)
    }

    /**
     * Deletes through the delete path of currentGroup, with the kid id in the JSON body. The
     * cached entry is removed only when the server returns true.
     */
    suspend fun deleteKidProfile(id: Long): Result<ApiError, Boolean> {
        val group = currentGroup
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val deleteProfileUrl = builder.append(identity?.endpoints?.deleteChildProfile?.path).toString().replace("{{groupId}}", group?.id.toString())
        val params = UserDetailsUseCase.Params(deleteProfileUrl, id)
        val body = buildJson(UserIdBodyBuilder(params))
        return when (val result = deleteChildProfileUseCase.repository.deleteChildProfile(deleteProfileUrl, body)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                if (result.value) {
                    profiles.removeAt(profiles.indexOfFirst { it.id == id })
                }

                Result.Success(result.value)
            }
        }
    }

    /**
     * Deletes currentUser's account on the use case's dispatcher and returns its result unchanged;
     * a success also clears the session.
     */
    suspend fun deleteParentAccount(): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val identity = appendIdentityUrl(this, builder)
        val deleteProfileUrl = builder.append(identity?.endpoints?.deleteParentAccount?.path).toString().replace("{{userId}}", currentUser?.id.toString())
        val params = DeleteParentAccountUseCase.Params(deleteProfileUrl)

        val result = withContext(deleteParentAccountUseCase.dispatcher) { deleteParentAccountUseCase.deleteParentAccountSuspend(params) }

        if (result is Result.Success) {
            clearSession()
        }

        return result
    }

    /**
     * Empties the PREF_TOKEN_DATA preferences, where apply writes to disk asynchronously, and
     * resets the user, group, profiles and session. The endpoint caches are kept.
     */
    fun clearSession() {
        context.getSharedPreferences("PREF_TOKEN_DATA", Context.MODE_PRIVATE).edit().clear().apply()
        currentUser = null
        profiles.clear()
        currentGroup = null
        sessionData = MutableLiveData()
        profileIndex = 0
    }


    /**
     * Prefers the endpoint set kept by fetchEndpoints; otherwise it parses the JSON saved under
     * PREF_IDENTITY with Gson on every call, without caching the result.
     */
    fun getIdentity(): AppConfig.IdentityApi? {
        return cachedIdentity ?: context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE).getString("PREF_IDENTITY", "")?.let { Gson().fromJson(it, AppConfig.IdentityApi::class.java) }
    }

    var cachedIdentity: AppConfig.IdentityApi? = null
    var cachedIdentityUrl: String? = null

    /**
     * Same fallback for the base URL. The elvis default means the result is never null.
     */
    fun getIdentityUrl(): String {
        return cachedIdentityUrl ?: context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE).getString("PREF_IDENTITY_URL", "") ?: ""
    }


    /**
     * Keeps the identity and custom-data endpoint sets loaded at start, so the URLs are built
     * from them rather than from the stored copies.
     */
    fun fetchEndpoints(identity: AppConfig.IdentityApi, customData: AppConfig.CustomDataApi, oidc: AppConfig.OidcApi) {
        cachedIdentity = identity
        cachedIdentityUrl = identity.url
        customDataService.customDataCache = customData
        customDataService.cachedCustomUrl = customData.url
    }
    private fun CoroutineScope.createParentAccountCoroutine() =
        launch { getUser() }

    /**
     * getUser finishes before getKidsProfiles starts. Both Results are dropped here; their effect
     * is only the state they set.
     */
    private fun CoroutineScope.loginCoroutine() =
            launch {
                getUser()
                getKidsProfiles()
            }

    // Loads the profile's custom data; null when none is returned.
    private suspend fun kidsProfilesCoroutine(profile: GroupUser): GroupUser? {
        val id = profile.id.toString()
        // Only these four custom-data fields are requested for each kid.
        val fields = arrayListOf("birthdate", "parentalTimeLimit", "timeWatched", "bookmarks_v2")
    // The inner return leaves the function with the same GroupUser instance, now carrying the
    // loaded custom data.
    return customDataService.sendCustomData(id, fields).getOrNull()?.let{
            return profile.apply { profile.customData = it }
        }
    }
}
