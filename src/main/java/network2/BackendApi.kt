/*
 * Retrofit service in which every endpoint takes its target through @Url. Each call site supplies
 * the address, either absolute or resolved against the client's base URL. Retrofit leaves out
 * nullable @Query arguments when they are null. Every result is wrapped in Response, so callers
 * can check status codes before using bodies. Some return raw ResponseBody for parsing by the
 * caller, or Void when only status and headers matter.
 */
package network2

import com.bravolor.sensical.data.alsazo.models.NetworkGroup
import com.bravolor.sensical.data.alsazo.models.NetworkUser
import app.process.NetworkGroupUser
import app.process.ProcessResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import requests.CreateChildProfileBody
import requests.LoginUserBody
import requests.RequestParameters
import requests.SessionSwitchBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface BackendApi {

    @GET
    suspend fun fetchRoute(@Url url: String, @Query("include") route: String?, @Query("filter") filter: String?): Response<ResponseBody>

    @GET
    suspend fun fetchPage(
        @Url url: String,
        @Query("orderBy") orderBy: String?,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): Response<ResponseBody>


    /**
     * Sends an HTTP DELETE. The Boolean is parsed from the response body by the configured
     * converter.
     */
    @DELETE
    suspend fun checkExists(
        @Url url: String,
        @Query("include") resource: String?,
        @Query("filter") id: String?
    ): Response<Boolean>

    @PUT
    suspend fun update(@Url url: String, @Body body: RequestBody): Response<ProcessResponse>

    @Headers("Content-Type: application/json; charset=utf-8")
    @PATCH
    suspend fun patch(
        @Url url: String,
        @Body body: RequestBody,
        @Query("key") key: String?,
        @Query("filter") id: String?
    ): Response<Boolean>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST
    suspend fun confirm(@Url url: String, @Body body: RequestBody): Response<Boolean>

    @GET
    suspend fun getUser(@Url url: String): Response<NetworkUser>

    @GET
    suspend fun getGroups(@Url url: String): Response<List<NetworkGroup>>

    /**
     * Sends a POST with no request body and parses a list of group users from the reply.
     */
    @POST
    suspend fun getList(@Url url: String): Response<List<NetworkGroupUser>>

    /**
     * The email goes out as the authnIdentifier query parameter, so it appears in the request URL
     * and not in a body.
     */
    @POST
    suspend fun authenticateByEmail(@Url url: String, @Query("authnIdentifier") email: String): Response<ProcessResponse>

    /**
     * With Response<Void>, the body is never converted; callers read only status and headers.
     */
    @PUT
    suspend fun putJson(@Url url: String, @Body message: RequestBody): Response<Void>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun sendJson(@Url url: String, @Body jsonObject: RequestBody): Response<Void>

    @POST
    suspend fun submitForm(@Url url: String, @Body body: CreateChildProfileBody): Response<NetworkGroupUser>

    @POST
    suspend fun register(@Url url: String, @Body body: CreateChildProfileBody): Response<NetworkGroupUser>

    /**
     * rememberMe cannot be null, so it is always sent as a query parameter.
     */
    @POST
    suspend fun login(
        @Url url: String,
        @Body loginBody: LoginUserBody,
        @Query("rememberMe") rememberMe: Boolean
    ): Response<ProcessResponse>

    /**
     * Same query rule as login, but the body is a RequestParameters object instead of
     * LoginUserBody.
     */
    @POST
    suspend fun loginWithBody(
        @Url url: String,
        @Body registeredOrDevice: RequestParameters,
        @Query("rememberMe") rememberMe: Boolean,
    ): Response<ProcessResponse>

    @POST
    suspend fun updateProfile(@Url url: String, @Body userName: SessionSwitchBody): Response<ProcessResponse>

    @PUT
    suspend fun updateUser(@Url url: String, @Body body: RequestBody): Response<NetworkUser>

    @POST
    suspend fun logout(@Url url: String): Response<Void>

    @POST
    suspend fun refreshSession(@Url url: String): Response<ProcessResponse>

}
