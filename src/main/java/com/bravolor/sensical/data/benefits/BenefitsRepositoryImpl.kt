/*
 * Fetches benefits JSON over HTTP for a key, parses it into a map of serialized benefits, and
 * converts each value into a domain benefit with its key lowercased. The last key used is
 * remembered, so later calls may omit it. An HTTP error, a parse error or a missing key comes back
 * as a Failure.
 */
package com.bravolor.sensical.data.benefits

import com.bravolor.sensical.data.benefits.models.SerializeBenefit
import com.bravolor.sensical.domain.benefits.BenefitsRepository
import com.bravolor.sensical.domain.benefits.SensicalBenefit
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import com.google.gson.JsonParseException
import http.HttpRepository
import com.google.gson.reflect.TypeToken

class BenefitsRepositoryImpl(
  private val httpRepository: HttpRepository,
  val benefitsMapper: BenefitsMapper2,
) : BenefitsRepository {
  /**
   * Set before the request is made, so a key is remembered even when its request fails.
   */
  private var cachedKey: String? = null

  class BenefitsTypeToken : TypeToken<Map<String, SerializeBenefit>>()

  override suspend fun loadBenefits(key: String?): Result<ApiError, Map<String, SensicalBenefit>> {
    // Falls back to the last key used when none is given.
    val resolvedKey = key ?: cachedKey ?: return Result.Failure(ApiError.UnspecifiedError)
    cachedKey = resolvedKey
    val benefitsJsonResult = httpRepository.getString(resolvedKey)
    when (benefitsJsonResult) {
      is Result.Failure -> return Result.Failure(benefitsJsonResult.error)
      is Result.Success -> {
        val benefitsJson = benefitsJsonResult.value
        // If Gson yields null or cannot parse the body, a Failure is returned.
        val rawBenefits = try {
          // The TypeToken subclass keeps the generic map type that erasure would otherwise lose.
          Gson().fromJson<Map<String, SerializeBenefit>?>(
            benefitsJson,
            BenefitsTypeToken().type,
          )
        } catch (e: JsonParseException) {
          null
        } ?: return Result.Failure(ApiError.UnspecifiedError)

        return Result.Success(
          rawBenefits.mapKeys { it.key.toLowerCase() }.mapValues { benefitsMapper.makeSensicalBenefits(it.value) }
        )
      }
      else -> return Result.Failure(ApiError.UnspecifiedError)
    }
  }
}
