/*
 * Implements VindiciaRepository by forwarding each call to AlsazoApiDataSource, and reads the
 * logged-in flag from LocalUserDataSource. Login, logout, onboarding and user fetch build a
 * coroutine object around this repository and invoke it at once. Many calls switch to
 * Dispatchers.IO through withContext, while the rest run on the caller's context. JSONObject
 * bodies are serialized into UTF-8 JSON request bodies, and Gson results are turned back into
 * org.json types.
 */
package com.bravolor.sensical.data.alsazo.repository

import kotlinx.coroutines.withContext as withContextCompat
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import domain.VindiciaRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both sources are internal, so anything in the module that holds this instance can reach them,
 * including the coroutine objects built below.
 */
class AlsazoRepositoryImpl(
    internal val remoteSource: AlsazoApiDataSource,
    internal val localSource: LocalUserDataSource
) : VindiciaRepository {

    /**
     * Shared by every withContext-wrapped method, so those calls move off the caller's thread onto
     * the IO pool.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * The coroutine object is built with this repository and called straight away through its
     * invoke operator, and its result becomes the result of login.
     */
    override suspend fun login(uri: String, email: String, pass: String) =
        withContextCompat(dispatcher) { LoginCoroutine(this@AlsazoRepositoryImpl, uri, email, pass)() }

    override suspend fun logout(uri: String) =
        withContextCompat(dispatcher) { LogoutCoroutine(this@AlsazoRepositoryImpl, uri)() }

    override suspend fun resendEmail(uri: String, email: String) =
        withContextCompat(dispatcher) { remoteSource.resendEmail(uri, email) }

    override suspend fun onboardUser(
        uri: String,
        email: String,
        pass: String,
        locale: String
    ) = withContextCompat(dispatcher) { OnboardUserCoroutine(this@AlsazoRepositoryImpl, uri, email, pass, locale)() }

    override suspend fun sessionSwitch(
        tokenKey: String,
        colVersion: Long,
        familyId: Long,
        userId: Long,
        currentTime: String,
        tokenExpiration: String
    ) = withContextCompat(dispatcher) { remoteSource.sessionSwitch(tokenKey, colVersion, familyId, userId, currentTime, tokenExpiration) }

    override suspend fun getGroups(uri: String) = withContextCompat(dispatcher) { remoteSource.getGroups(uri) }

    override suspend fun getUser(uri: String) =
        withContextCompat(dispatcher) { GetUserCoroutine(this@AlsazoRepositoryImpl, uri)() }

    /**
     * There is no withContext here, so this runs on the caller's dispatcher; the JSON is sent as
     * an application/json body in UTF-8.
     */
    override suspend fun updateUser(uri: String, body: JSONObject) =
        remoteSource.updateUser(uri, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))

    override suspend fun getGroupUsers(uri: String) = withContextCompat(dispatcher) { remoteSource.getGroupUsers(uri) }

    override suspend fun createChildProfile(uri: String, name: String, avatarUrl: String) =
        withContextCompat(dispatcher) { remoteSource.createChildProfile(uri, name, avatarUrl) }

    override suspend fun deleteChildProfile(uri: String, body: JSONObject) = withContextCompat(dispatcher) {
        remoteSource.verifyAccount(uri, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }

    override suspend fun updateChildProfile(uri: String, iconUrl: String, displayName: String, avatarUrl: String) =
        withContextCompat(dispatcher) { remoteSource.updateChildProfile(uri, iconUrl, displayName, avatarUrl) }

    override suspend fun fetchSession(uri: String, body: JSONObject) =
        remoteSource.fetchSession(uri, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))

    override suspend fun fetchGroupData(uri: String, body: JSONObject) =
        remoteSource.fetchGroupData(uri, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))

    /**
     * A Gson JsonObject success is reparsed from its string form into an org.json JSONObject. Any
     * other element, such as an array or JSON null, gives an empty JSONObject rather than a
     * failure, so [1,2] becomes {}.
     */
    override suspend fun getCustomData(uri: String, entityName: String?, entityId: String?): Result<ApiError, JSONObject> {
        return when (val response = remoteSource.getCustomData(uri, entityName, entityId)) {
            is Result.Failure -> Result.Failure(response.error)
            is Result.Success -> Result.Success(
                if (response.value is JsonObject) JSONObject(response.value.toString()) else JSONObject()
            )
        }
    }

    override suspend fun getCustomDataArray(
        uri: String,
        namespaceName: String?,
        pageNumber: Int?,
        pageSize: Int?
    ): Result<ApiError, JSONArray> {
        // Only a JsonArray success is reparsed into a JSONArray, so an object such as {"a":1}
        // gives an empty JSONArray; failures keep their original error.
        return when (val response = remoteSource.getCustomDataArray(uri, namespaceName, pageNumber, pageSize)) {
            is Result.Failure -> Result.Failure(response.error)
            is Result.Success -> Result.Success(
                if (response.value is JsonArray) JSONArray(response.value.toString()) else JSONArray()
            )
        }
    }

    override suspend fun deleteCustomData(
        uri: String,
        entityName: String?,
        entityId: String?
    ): Result<ApiError, Boolean> {
        // Passed straight through, with no dispatcher switch and no conversion.
        return remoteSource.deleteCustomData(uri, entityName, entityId)
    }

    override fun isUserLoggedIn(): Boolean {
        // Read from local preferences with no network call; this is the only direct use of
        // localSource in this class.
        return localSource.isUserLoggedIn
    }

    override suspend fun setCustomData(
        uri: String,
        body: JSONObject,
        namespaceName: String?,
        entityName: String?
    ): Result<ApiError, Boolean> {
        // Only the body is serialized, and namespaceName and entityName reach the data source
        // unchanged.
        return remoteSource.setCustomData(uri, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()), namespaceName, entityName)
    }

    override suspend fun updateUserSettings(uri: String, body: JSONObject): Result<ApiError, Boolean> {
        return remoteSource.updateUserSettings(uri, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }

    override suspend fun getArrayCustomData(
        uri: String,
        namespaceName: String?,
        entityName: String?
    ): Result<ApiError, JSONArray> {
        // Only array results are kept, with any non-array success becoming an empty JSONArray.
        return when (val response = remoteSource.getCustomData(uri, namespaceName, entityName)) {
            is Result.Failure -> Result.Failure(response.error)
            is Result.Success -> Result.Success(
                if (response.value is JsonArray) JSONArray(response.value.toString()) else JSONArray()
            )
        }
    }

    override suspend fun startStepProcess(uri: String) =
        withContextCompat(dispatcher) { remoteSource.startStepProcess(uri) }

    override suspend fun updateUserStatus(uri: String, body: JSONObject) =
        remoteSource.updateUserStatus(uri, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
}
