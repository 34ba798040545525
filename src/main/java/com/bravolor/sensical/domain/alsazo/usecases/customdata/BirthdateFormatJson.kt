/*
 * Writes a birthdate field into a JSON builder as a yyyy-MM-dd string, and can be passed wherever
 * a (JsonBuilder) -> Unit block is taken.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdateFormatJson(private val params: UpdateBirthdateUseCase.Params) :
    (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        // Date part only, in the device's current time zone
        val formattedDate = params.dateOfBirth.let { date ->
            val timeZone = Calendar.getInstance().timeZone
            // For example, 23:30 UTC on 1 May is written as 2 May in a UTC+2 zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            dateFormat.timeZone = timeZone
            dateFormat.format(date)
        }
        json.put(formattedDate, "birthdate")
    }
}
