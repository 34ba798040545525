/*
 * Retrofit interface whose suspend calls GET an absolute URL given per call and return the whole
 * Response wrapping the parsed body.
 */
package app.network

import app.network.schema.NetworkEpg
import app.network.schema.NetworkVmap
import retrofit2.http.GET as f_2
import retrofit2.http.Url as y
import retrofit2.Response as g0

interface StreamApi {

	@f_2
	suspend fun fetchStreamInfo(@y url: String): g0<NetworkVmap>

	@f_2
	suspend fun fetchCaptions(@y url: String): g0<NetworkEpg>

}
