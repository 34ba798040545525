/*
 * Keeps guest data as one text file in the app's private files directory. writeGuestData replaces
 * the file, and readGuestData returns its text, or an empty string when the file is missing, is a
 * directory or cannot be read. getShowsSection maps a numeric type to a section name.
 */
package com.bravolor.utils

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.File
import java.io.IOException

object GuestDataStorage {

    private const val GUEST_FILE_NAME = "guest_data.json"

    val isAtLeastR: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    val isAtLeastO: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    val isAtLeastM: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun readGuestData(context: Context): String {
        try {
            val guestDataFile = File(context.filesDir, GUEST_FILE_NAME)

            if (guestDataFile.exists() && !guestDataFile.isDirectory) {
                // The return inside use leaves readGuestData with the text, and use still closes
                // the reader.
                context.openFileInput(GUEST_FILE_NAME).bufferedReader().use { return it.readText() }
            } else {
                return ""
            }
        } catch (e: IOException) {
            Log.e(ApiError.TAG, "Guest custom data error3a: ${e.message}")
            return ""
        }
    }

    fun writeGuestData(context: Context, content: String) {
        // MODE_PRIVATE truncates any old content, and an IOException here reaches the caller.
        context.openFileOutput(GUEST_FILE_NAME, Context.MODE_PRIVATE).use {
            it.write(content.toByteArray())
        }
    }

    /**
     * For example, 3 gives topshows2up and 7 gives topshows5up, while null, 1 or 11 give shows.
     */
    fun getShowsSection(type: Int?): String =
        when {
            type in 2..4 -> {
                "topshows2up"
            }
            type in 5..7 -> {
                "topshows5up"
            }
            type in 8..10 -> {
                "topshows8up"
            }
            else -> "shows"
        }
}
