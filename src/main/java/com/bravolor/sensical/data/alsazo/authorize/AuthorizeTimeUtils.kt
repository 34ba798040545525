package com.bravolor.sensical.data.alsazo.authorize

/**
 * Null-safe helpers for the times, durations and ids the custom-data calls and screens read: a
 * missing value counts as 0.
 */
object AuthorizeTimeUtils {
    /** A missing time counts as 0. */
    fun toSafeLong(value: Long?): Long = value ?: 0L

    fun orZero(value: Long?): Long = value ?: 0L

    fun toUserId(value: Long?): Long = value ?: 0L

    /** A missing duration counts as 0 (the caller turns it into text). */
    fun toDurationString(value: Long?): Long = value ?: 0L

    fun boxLong(value: Long): Long? = value

    /**
     * The row of a daily limit in R.array.parent_time_limit_option / parent_time_limit_values
     * (limits in ms); an unknown limit gives row 0 ("No limit").
     */
    fun timeLimitIndex(limit: Long): Int =
        TIME_LIMITS_MS.indexOf(limit).coerceAtLeast(0)

    fun toOptionIndex(limit: Long): Int = timeLimitIndex(limit)

    private val TIME_LIMITS_MS = listOf(0L, 1_800_000L, 3_600_000L, 5_400_000L, 7_200_000L, 10_800_000L)
}

/** A missing value counts as 0. */
fun Long?.orZero(): Long = this ?: 0L

/** A bookmark's progress, a missing one counting as 0. */
fun Long?.toProgressMillis(): Long = this ?: 0L

/** A missing value counts as 0. */
fun Long?.toAuthorizeTime(): Long = this ?: 0L
