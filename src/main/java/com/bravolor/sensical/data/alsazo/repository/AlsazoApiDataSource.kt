/*
 * Turns each BackendApi request into the app's own Result by running the same pipeline in every
 * method. The call runs inside runCatching. A 2xx reply yields its body or a default object, and a
 * failed reply's error text is parsed into a message and a code. getOrElse then collapses the
 * kotlin.Result into the app Result. Methods that return a model type pass a success through one
 * of the Mappers functions, while those that return Boolean or JsonElement return it directly. The
 * class holds only its two constructor dependencies, keeps no state between calls and needs no
 * order of calls.
 */
package com.bravolor.sensical.data.alsazo.repository

import com.google.gson.JsonParser
import com.bravolor.sensical.data.alsazo.models.NetworkUser
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import com.google.gson.JsonElement
import errors.ErrorResponse
import errors.FieldErrorWrapper
import alsazo.mapping.Mappers
import app.model2.Group
import app.model2.GroupUser
import app.model2.LoginResponse
import app.model2.User
import network2.BackendApi
import okhttp3.RequestBody
import org.json.JSONObject
import app.process.NetworkGroupUser
import app.process.ProcessResponse
import requests.CreateChildProfileBody
import requests.LoginUserBody
import requests.OnboardUserBody
import requests.RequestParameters
import requests.SessionSwitchBody
import requests.User as User2
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps each SensicalApi call in a Result<ApiError, T>. Exceptions from the call or from
 * error-body parsing come back as ApiError.ServerError, except cancellation, which is rethrown.
 * Non-2xx replies come back as
 * ApiError.AlsazoRequestError. Exceptions thrown by the mappers are not caught and reach the
 * caller.
 */
class AlsazoApiDataSource(
    private val apiService: BackendApi,
    private val alsazoMapper: Mappers,
) {

    /**
     * Fetches the user for the token. A 2xx reply with no body still counts as success: it is
     * replaced by NetworkUser() and then mapped. Callers therefore cannot tell an empty reply from
     * a user built from NetworkUser's defaults.
     */
    suspend fun getUser(token: String): Result<ApiError, User> {
        // runCatching catches anything the call throws, such as I/O failures. Cancellation is
        // rethrown; anything else reaches getOrElse below and becomes ServerError.
        return kotlin.runCatching { apiService.getUser(token) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        // isSuccessful is true only for HTTP codes 200 to 299. Any other code that
                        // reaches here takes the error branch below, whatever the body holds.
                        response.isSuccessful -> Result.Success(
                            response.body() ?: NetworkUser()
                        )
                        else -> {
                            // errorBody().string() reads and consumes the error stream, so it can
                            // be read only once. The text is kept in this local and every later
                            // parse works on the string. A null error body becomes "" and fails
                            // the JSON parse.
                            val errorBody = response.errorBody()?.string() ?: ""
                            // JSONObject throws on text that is not a JSON object, including the
                            // empty string. That exception is raised inside mapCatching, so such
                            // replies end up as ServerError, not AlsazoRequestError. Only bodies
                            // with a "fieldErrors" key or an "operationError" array are read as
                            // ErrorResponse.
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            // Two error layouts are read. A body recognised as an ErrorResponse
                            // uses its first operation error and first field error. Any other JSON
                            // object is read as a FieldErrorWrapper, whose single error supplies
                            // the message and code.
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                // Only the first entry of each list is used. Any further operation
                                // or field errors in the same reply are dropped.
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                // Message and code are chosen separately: each takes the operation
                                // error's value first, then the field error's, then "". Example:
                                // operationErrors [{message "A", code null}] and fieldErrors
                                // [{message "B", code "F1"}] give message "A" with code "F1". With
                                // both lists empty, the result is "" and "".
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                // Gson matches members by name and skips keys it does not know.
                                // Whenever error is null, both message and code fall back to "",
                                // giving AlsazoRequestError("", "").
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            // This Failure is the value of the else branch and so of the whole
                            // when. mapCatching wraps it as a successful kotlin.Result, and
                            // getOrElse later unwraps it unchanged. A server error therefore never
                            // reaches the getOrElse lambda.
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    // Every other throwable ends here as ServerError carrying the throwable
                    // itself, whether it came from the call, the JSON parse or Gson.
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                // Rebuilds the Failure so its type parameter changes from NetworkUser to User,
                // passing the same ApiError along. Only a Success goes through userMapper.
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.userMapper(it.value))
                }
            }
    }

    /**
     * Calls apiService.checkExists with the optional id and key, passing nulls through unchanged.
     * The Boolean is the reply body, and a 2xx reply with no body gives Success(false), so false
     * can mean either a false body or no body. No mapper runs.
     */
    suspend fun deleteCustomData(token: String, customId: String?, customKey: String?): Result<ApiError, Boolean> {
        return kotlin.runCatching { apiService.checkExists(token, customId, customKey) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body()  ?: false
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            // The error parsing here and in the methods below matches getUser step
                            // for step. A change to the error rules has to be made in every copy
                            // or the methods will drift apart.
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
    }

    /**
     * Wraps email, password and mobile in OnboardUserBody inside RequestParameters and sends them
     * through loginWithBody, with the last argument fixed to true. A 2xx reply with no body
     * becomes ProcessResponse(), so processResponseMapper receives that default object.
     */
    suspend fun onboardUser(token: String, email: String, password: String, mobile: String): Result<ApiError, LoginResponse> {
        return kotlin.runCatching { apiService.loginWithBody(token, RequestParameters(OnboardUserBody(email, password, mobile)), true) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: ProcessResponse()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.processResponseMapper(it.value))
                }
            }
    }

    /**
     * Sends the caller-built RequestBody through putJson. Any 2xx reply is Success(true) and its
     * body is never read; a failure is always a Failure, never Success(false).
     */
    suspend fun updateUserSettings(token: String, body: RequestBody): Result<ApiError, Boolean> {
        return kotlin.runCatching { apiService.putJson(token, body) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            true
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                // In this method, logout and verifyAccount, errorCode is null in
                                // both branches. Their callers get only a message and cannot
                                // branch on a server code.
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", null)
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", null)
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
    }

    /**
     * Passes email and password as LoginUserBody to apiService.login, with the trailing flag true
     * as in onboardUser. The reply goes through the same ProcessResponse default and
     * processResponseMapper.
     */
    suspend fun login(token: String, email: String, password: String): Result<ApiError, LoginResponse> {
        return kotlin.runCatching { apiService.login(token, LoginUserBody(email, password), true) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        // processResponseMapper is shared by onboardUser, login, resendEmail,
                        // fetchSession, sessionSwitch, fetchGroupData and startStepProcess. A
                        // change to it alters the result of all seven.
                        response.isSuccessful -> Result.Success(
                            response.body() ?: ProcessResponse()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.processResponseMapper(it.value))
                }
            }
    }

    /**
     * Sends only the token. Any 2xx reply is Success(true), and the reply body is ignored.
     */
    suspend fun logout(token: String): Result<ApiError, Boolean> {
        return kotlin.runCatching { apiService.logout(token) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            true
                        )
                        else -> {
                            // This method changes no local state. It only reports whether the
                            // reply was 2xx or carries the parsed error message.
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", null)
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", null)
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
    }

    /**
     * Sends the body through sendJson and reports only whether the status was 2xx. Error replies
     * keep their message but always carry a null code.
     */
    suspend fun verifyAccount(token: String, body: RequestBody): Result<ApiError, Boolean> {
        return kotlin.runCatching { apiService.sendJson(token, body) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            true
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", null)
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", null)
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
    }

    /**
     * Passes the email as a plain string to authenticateByEmail, not wrapped in a body class. The
     * reply is defaulted and mapped exactly as in login.
     */
    suspend fun resendEmail(token: String, email: String): Result<ApiError, LoginResponse> {
        return kotlin.runCatching { apiService.authenticateByEmail(token, email) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: ProcessResponse()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.processResponseMapper(it.value))
                }
            }
    }

    /**
     * Returns the token's groups. orEmpty turns a null list into an empty one, so a 2xx reply with
     * no body gives Success of whatever groupMapper makes from an empty list, not a Failure.
     */
    suspend fun getGroups(token: String): Result<ApiError, List<Group>> {
        return kotlin.runCatching { apiService.getGroups(token) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        // A 2xx reply carrying an empty JSON array and one with no body both end
                        // as the same empty list. Callers cannot tell these two cases apart.
                        response.isSuccessful -> Result.Success(
                            response.body().orEmpty()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.groupMapper(it.value))
                }
            }
    }

    /**
     * Reads the list through apiService.getList and maps it with groupUsersMapper, which takes a
     * whole list. Single profiles in createChildProfile and updateChildProfile use groupUserMapper
     * instead.
     */
    suspend fun getGroupUsers(token: String): Result<ApiError, List<GroupUser>> {
        return kotlin.runCatching { apiService.getList(token) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body().orEmpty()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.groupUsersMapper(it.value))
                }
            }
    }

    /**
     * Sends the caller's RequestBody through apiService.update and maps the reply to a
     * LoginResponse. fetchGroupData makes the identical call with the same default and mapper, so
     * for the same body the two give the same result.
     */
    suspend fun fetchSession(token: String, body: RequestBody): Result<ApiError, LoginResponse> {
        return kotlin.runCatching { apiService.update(token, body) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: ProcessResponse()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.processResponseMapper(it.value))
                }
            }
    }

    /**
     * The ids are placed in a fixed layout: groupId and toUserId at the top level of
     * SessionSwitchBody, with fromUserId, authenticationType and password in its Authentication
     * block. Example: fromUserId 7, toUserId 9 and groupId 3 give SessionSwitchBody(3, 9,
     * Authentication(7, type, password)). Swapping the two user ids still compiles, because both
     * are Long.
     */
    suspend fun sessionSwitch(token: String, fromUserId: Long, toUserId: Long, groupId: Long, authenticationType: String, password: String): Result<ApiError, LoginResponse> {
        return kotlin.runCatching { apiService.updateProfile(token, SessionSwitchBody(groupId, toUserId, SessionSwitchBody.Authentication(fromUserId, authenticationType, password))) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        // A 2xx reply with no body becomes ProcessResponse(), so a successful
                        // switch does not prove the server returned session data.
                        response.isSuccessful -> Result.Success(
                            response.body() ?: ProcessResponse()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.processResponseMapper(it.value))
                }
            }
    }

    /**
     * Builds a User2 from name and image with "" in the third slot, the slot that
     * updateChildProfile fills with userId, and sends it through submitForm. A 2xx reply with no
     * body becomes NetworkGroupUser() before groupUserMapper.
     */
    suspend fun createChildProfile(token: String, name: String, image: String): Result<ApiError, GroupUser> {
        return kotlin.runCatching { apiService.submitForm(token, CreateChildProfileBody(User2(name, image, ""))) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: NetworkGroupUser()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.groupUserMapper(it.value))
                }
            }
    }

    /**
     * Uses the same CreateChildProfileBody as createChildProfile but puts userId in the third
     * User2 slot, and sends it through register instead of submitForm. userId is a String here,
     * while sessionSwitch takes Long ids.
     */
    suspend fun updateChildProfile(token: String, userId: String, name: String, image: String): Result<ApiError, GroupUser> {
        return kotlin.runCatching { apiService.register(token, CreateChildProfileBody(User2(name, image, userId))) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        // The reply handling matches createChildProfile: a NetworkGroupUser()
                        // default, then groupUserMapper, then the same error parsing.
                        response.isSuccessful -> Result.Success(
                            response.body() ?: NetworkGroupUser()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.groupUserMapper(it.value))
                }
            }
    }

    /**
     * Makes the same apiService.update call as fetchSession, with the same ProcessResponse default
     * and the same processResponseMapper. The request body the caller builds is the only input
     * that differs.
     */
    suspend fun fetchGroupData(token: String, body: RequestBody): Result<ApiError, LoginResponse> {
        return kotlin.runCatching { apiService.update(token, body) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: ProcessResponse()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.processResponseMapper(it.value))
                }
            }
    }

    /**
     * Sends only the token, through refreshSession, so there is no request body to build. The
     * reply is defaulted and mapped as a LoginResponse, like login.
     */
    suspend fun startStepProcess(token: String): Result<ApiError, LoginResponse> {
        return kotlin.runCatching { apiService.refreshSession(token) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: ProcessResponse()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.processResponseMapper(it.value))
                }
            }
    }

    /**
     * Like getUser, but sends a caller-built body through apiService.updateUser. The same
     * NetworkUser() default and userMapper apply, so the User returned is built from the reply
     * body, or from defaults if the reply had none.
     */
    suspend fun updateUser(token: String, body: RequestBody): Result<ApiError, User> {
        return kotlin.runCatching { apiService.updateUser(token, body) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: NetworkUser()
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
            .let {
                when (it) {
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Success -> Result.Success(alsazoMapper.userMapper(it.value))
                }
            }
    }

    /**
     * Sends the body through confirm. Unlike verifyAccount, which returns true for any 2xx, this
     * returns the reply's own Boolean, defaults to false when there is no body, and keeps the
     * error code.
     */
    suspend fun updateUserStatus(token: String, body: RequestBody): Result<ApiError, Boolean> {
        return kotlin.runCatching { apiService.confirm(token, body) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: false
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
    }

    /**
     * Passes the body plus the optional id and key to patch, with nulls passed on unchanged.
     * Success follows deleteCustomData's rule: a 2xx reply with no body gives Success(false).
     */
    suspend fun setCustomData(token: String, body: RequestBody, customId: String?, customKey: String?): Result<ApiError, Boolean> {
        return kotlin.runCatching { apiService.patch(token, body, customId, customKey) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        response.isSuccessful -> Result.Success(
                            response.body() ?: false
                        )
                        else -> {
                            val errorBody = response.errorBody()?.string() ?: ""
                            val isAlsazoError = JSONObject(errorBody).has("fieldErrors") || JSONObject(errorBody).optJSONArray("operationError") != null
                            val errorMessage = if (isAlsazoError) {
                                val errorData = Gson().fromJson(errorBody, ErrorResponse::class.java)
                                val operationError = errorData.operationErrors.firstOrNull()
                                val fieldError = errorData.fieldErrors.firstOrNull()
                                Result.Failure(
                                    ApiError.AlsazoRequestError(operationError?.message ?: fieldError?.message ?: "", operationError?.code ?: fieldError?.code ?: "")
                                )
                            } else {
                                val errorData = Gson().fromJson(errorBody, FieldErrorWrapper::class.java)
                                Result.Failure(
                                    ApiError.AlsazoRequestError(errorData.error?.message ?: "", errorData.error?.code ?: "")
                                )
                            }
                            errorMessage
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
    }

    /**
     * Returns the reply as a Gson JsonElement tree with no mapper, so the caller reads the
     * structure itself.
     */
    suspend fun getCustomData(token: String, customId: String?, customKey: String?): Result<ApiError, JsonElement> {
        return kotlin.runCatching { apiService.fetchRoute(token, customId, customKey) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        // The body is read as raw text with string(), which consumes it, and is
                        // then parsed by JsonParser. Text that is not valid JSON makes parseString
                        // throw inside mapCatching, so a 2xx reply with such text ends as
                        // ServerError.
                        response.isSuccessful -> Result.Success(
                            JsonParser.parseString(response.body()?.string() ?: "")
                        )
                        else -> {
                            // Unlike the other calls, the error body is never parsed here. Message
                            // and code come from the HTTP status line, so a 404 gives errorCode
                            // "404", and a non-JSON error reply stays a AlsazoRequestError.
                            val errorData = response.raw()
                            Result.Failure(
                                ApiError.AlsazoRequestError(errorMessage = errorData.message, errorCode = errorData.code.toString())
                            )
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
    }

    /**
     * Like getCustomData, but pages through fetchPage with a nullable offset and limit. Neither
     * value is checked or clamped here; both are passed on unchanged.
     */
    suspend fun getCustomDataArray(token: String, customId: String?, offset: Int?, limit: Int?): Result<ApiError, JsonElement> {
        return kotlin.runCatching { apiService.fetchPage(token, customId, offset, limit) }
            .onFailure { if (it is CancellationException) throw it }
            .mapCatching { response ->
                    when {
                        // The result is whatever JSON the reply holds, and nothing here checks
                        // that it is an array. Test isJsonArray before treating it as one.
                        response.isSuccessful -> Result.Success(
                            JsonParser.parseString(response.body()?.string() ?: "")
                        )
                        else -> {
                            // Error replies are built from the HTTP status line of the raw OkHttp
                            // response, as in getCustomData. The error body is never read.
                            val errorData = response.raw()
                            Result.Failure(
                                ApiError.AlsazoRequestError(errorMessage = errorData.message, errorCode = errorData.code.toString())
                            )
                        }
                    }
                }
            .getOrElse {
                    it.toString()
                    Result.Failure(ApiError.ServerError(it))
                }
    }

}
