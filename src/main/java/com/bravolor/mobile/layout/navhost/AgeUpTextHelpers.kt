package com.bravolor.mobile.layout.navhost

import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.alsazo.authentication.ageInYears
import java.util.Calendar
import java.util.Date

/** Age-up dialog helpers: a birth date's age in whole years. */
fun Date.age(): Int = ageInYears(this)

/** The age group (2, 5 or 8) of a birth date. */
fun Date.ageGroup(): Int = ageGroupOf(age())

/** The birth month, 0 for January. */
fun Date.month(): Int = Calendar.getInstance().apply { time = this@month }.get(Calendar.MONTH)

/** Replaces each placeholder (first) with its value (second), in order. */
fun String.replace(vararg placeholders: Pair<String, String>): String =
    placeholders.fold(this) { text, (placeholder, value) -> text.replace(placeholder, value) }
