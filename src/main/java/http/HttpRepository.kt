package http

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/** Plain HTTP text (policy, terms, help, FAQ and benefits JSON) by URL, cached per URL. */
interface HttpRepository {
    suspend fun getString(url: String): Result<ApiError, String>
}
