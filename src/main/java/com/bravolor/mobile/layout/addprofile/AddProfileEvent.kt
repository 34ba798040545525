/*
 * Events the add-profile view model emits; the nested data class carries the sync-history dialog's
 * texts, the age group and the watched and bookmark counts.
 */
package com.bravolor.mobile.layout.addprofile

open class AddProfileEvent {

    data class SyncRecentlyWatchedHistoryDialogData(
        val ctaNo: String,
        val ctaYes: String,
        val title: String,
        val description: String,
        val ageGroup: String,
        val assetsWatched: Int,
        val bookmarksStored: Int
    ) : AddProfileEvent()

}
