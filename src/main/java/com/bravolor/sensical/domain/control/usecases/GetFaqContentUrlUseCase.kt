/*
 * Downloads a JSON document from the given URI and flattens its questions array into plain text on
 * the IO dispatcher. A download failure is passed through as a Failure carrying the same ApiError.
 */
package com.bravolor.sensical.domain.control.usecases

import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GetFaqContentUrlUseCase(
    private val getStringFromUrlUseCase: GetStringFromUrlUseCase
){
    data class Params(val uri: String)

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke(params: Params): Result<ApiError, String> = withContext(dispatcher) {
        when (val response = getStringFromUrlUseCase.invoke(GetStringFromUrlUseCase.Params(params.uri))) {
            is Result.Failure -> Result.Failure(response.error)
            is Result.Success -> {
                var result = ""
                // Malformed JSON or a missing questions key makes JSONObject or getJSONArray throw
                // JSONException, which is not turned into a Failure.
                val faqArray = JSONObject(response.value).getJSONArray("questions")
                repeat(faqArray.length()) { index ->
                    val faq = faqArray.getJSONObject(index)
                    // Each entry adds question, newline, answer and a blank line. For example, two
                    // entries give "Q1\nA1\n\nQ2\nA2\n\n", and an empty array gives "".
                    result += "${faq.get("question")}\n${faq.get("answer")}\n\n"
                }
                Result.Success(result)
            }
        }
    }
}
