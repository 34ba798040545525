/*
 * Declares Retrofit endpoints for login and current-user lookup; each call takes its full URL at
 * runtime through the Url-annotated parameter, so no path is fixed here.
 */
package com.bravolor.sensical.data.alsazo.authorize

import com.bravolor.sensical.data.alsazo.models.NetworkUser
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y
import app.process.ProcessResponse
import requests.LoginUserBody
import retrofit2.Response

interface AuthorizeApiService {
    /**
     * rememberMe goes into the query string, not the request body.
     */
    @o_2
    suspend fun login(@y url: String, @a_2 body: LoginUserBody,
                      @t_2("rememberMe") rememberMe: Boolean
    ): Response<ProcessResponse>

    @f_2
    suspend fun getCurrentUser(@y url: String): Response<NetworkUser>
}
