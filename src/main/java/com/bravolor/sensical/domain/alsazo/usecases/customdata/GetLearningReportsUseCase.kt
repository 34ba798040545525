/*
 * Fetches the weekly and monthly parental reports in one custom-data request and returns them
 * keyed by ReportPeriod. A repository failure is passed through unchanged. On success, each report
 * present as a JSON object is decoded with a shared, lazily built Gson.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.model2.LearningReport
import org.json.JSONObject
import repository.VindiciaRepository

class GetLearningReportsUseCase(val alsazoRepository: VindiciaRepository) {

    suspend fun execute(params: Params): Result<ApiError, Map<LearningReport.ReportPeriod, LearningReport>> {
        // Both field names are sent comma-joined, so a single call can return both reports.
        val fieldName = "parentalZoneMonthly" + "," + "parentalZoneWeekly"
        return when (val reportsFetchResult : Result<ApiError, JSONObject> = alsazoRepository.getCustomData(params.uri.orEmpty(), fieldName, null)) {
            is Result.Failure -> {
                Result.Failure(reportsFetchResult.error)
            }
            is Result.Success -> {
                val responseObject = reportsFetchResult.value
                // This is a failure only when neither key exists. If a key is present but its
                // value is not an object, optJSONObject gives null and that period is left out, so
                // the map can be empty.
                if (responseObject.has("parentalZoneWeekly") || responseObject.has("parentalZoneMonthly")) {
                    val learningReportsMap = HashMap<LearningReport.ReportPeriod,LearningReport>()
                    val weeklyReportBody = responseObject.optJSONObject("parentalZoneWeekly")
                    val monthlyReportBody = responseObject.optJSONObject("parentalZoneMonthly")
                    weeklyReportBody?.let {
                        val weeklyReport : LearningReport = gson.fromJson(it.toString(), LearningReport::class.java)
                        learningReportsMap[LearningReport.ReportPeriod.WEEKLY] = weeklyReport
                    }
                    monthlyReportBody?.let {
                        val monthlyReport : LearningReport = gson.fromJson(it.toString(), LearningReport::class.java)
                        learningReportsMap[LearningReport.ReportPeriod.MONTHLY] = monthlyReport
                    }
                    // The map holds zero, one or two entries; for example, it holds only WEEKLY
                    // when the monthly key is absent.
                    Result.Success(learningReportsMap)
                } else {
                    // Neither report is present in the response
                    Result.Failure(ApiError.UnspecifiedError)
                }
            }
        }
    }

    private val gson: Gson by lazy { Gson() }

    data class Params(
        val uri: String?
    )
}
