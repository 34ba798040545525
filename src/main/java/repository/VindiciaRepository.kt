/*
 * Declares the suspend calls of an identity and custom-data service. Each returns a Result that
 * holds either the value or an ApiError, and every call except sessionSwitch takes the endpoint
 * URI first. isUserLoggedIn is the only call that is not suspend.
 */
package repository

import app.model2.Group
import app.model2.GroupUser
import app.model2.LoginResponse
import app.model2.User
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import org.json.JSONArray
import org.json.JSONObject

/**
 * The identity and custom-data repository of the Alsazo API (implemented by AlsazoRepositoryImpl).
 */
interface VindiciaRepository {
    suspend fun login(uri: String, email: String, pass: String): Result<ApiError, LoginResponse>
    suspend fun logout(uri: String): Result<ApiError, Boolean>
    suspend fun resendEmail(uri: String, email: String): Result<ApiError, LoginResponse>
    suspend fun onboardUser(uri: String, email: String, pass: String, locale: String): Result<ApiError, LoginResponse>
    /**
     * This is the only call without a uri. It takes the token key, ids and timestamps directly,
     * with the times passed as strings.
     */
    suspend fun sessionSwitch(tokenKey: String, colVersion: Long, familyId: Long, userId: Long, currentTime: String, tokenExpiration: String): Result<ApiError, LoginResponse>
    suspend fun getGroups(uri: String): Result<ApiError, List<Group>>
    suspend fun getUser(uri: String): Result<ApiError, User>
    suspend fun updateUser(uri: String, body: JSONObject): Result<ApiError, User>
    suspend fun getGroupUsers(uri: String): Result<ApiError, List<GroupUser>>
    suspend fun createChildProfile(uri: String, name: String, avatarUrl: String): Result<ApiError, GroupUser>
    suspend fun deleteChildProfile(uri: String, body: JSONObject): Result<ApiError, Boolean>
    suspend fun updateChildProfile(uri: String, iconUrl: String, displayName: String, avatarUrl: String): Result<ApiError, GroupUser>
    suspend fun fetchSession(uri: String, body: JSONObject): Result<ApiError, LoginResponse>
    suspend fun fetchGroupData(uri: String, body: JSONObject): Result<ApiError, LoginResponse>
    suspend fun getCustomData(uri: String, entityName: String?, entityId: String?): Result<ApiError, JSONObject>
    /**
     * Paging arguments are nullable, so a caller may leave page number and size unset.
     */
    suspend fun getCustomDataArray(uri: String, namespaceName: String?, pageNumber: Int?, pageSize: Int?): Result<ApiError, JSONArray>
    /**
     * AuthenticationJobsTest calls this with entityName null and a filter such as reference_id eq
     * "ref-1001" as entityId. That removes the matching entry from a list URL.
     */
    suspend fun deleteCustomData(uri: String, entityName: String?, entityId: String?): Result<ApiError, Boolean>
    fun isUserLoggedIn(): Boolean
    suspend fun setCustomData(uri: String, body: JSONObject, namespaceName: String?, entityName: String?): Result<ApiError, Boolean>
    suspend fun updateUserSettings(uri: String, body: JSONObject): Result<ApiError, Boolean>
    suspend fun getArrayCustomData(uri: String, namespaceName: String?, entityName: String?): Result<ApiError, JSONArray>
    suspend fun startStepProcess(uri: String): Result<ApiError, LoginResponse>
    suspend fun updateUserStatus(uri: String, body: JSONObject): Result<ApiError, Boolean>
}
