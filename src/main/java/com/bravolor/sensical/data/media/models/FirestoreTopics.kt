/*
 * Maps a Firestore topics document onto Kotlin objects, with each field bound by PropertyName and
 * the document id written into _id.
 */
package com.bravolor.sensical.data.media.models

import androidx.annotation.Keep
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName as o_2

/**
 * All parameters have defaults, so a no-argument constructor exists for Firestore deserialization,
 * and absent fields keep these values.
 */
@Keep
data class FirestoreTopics(
    @DocumentId
    val _id: String = "",
    @o_2("name")
    val name: String = "",
    @o_2("playlists")
    val playlists: List<Playlist>? = emptyList(),
    @o_2("images")
    val images: List<Images>? = emptyList(),
    @o_2("ages")
    val ages: List<Int> = emptyList()
) {
    /**
     * HIDE names a field that this class does not map.
     */
    companion object {
        const val ID = "id"
        const val COLLECTION_NAME = "topics"
        const val HIDE = "hide"
        const val AGES = "ages"
    }

    @Keep
    data class Playlist(
        @o_2("age")
        val age: Int = 0,

        @o_2("playlist_id")
        val playlist_id: String = ""
    )


    @Keep
    data class Images(
        @o_2("image_path")
        val image_path: String = "",

        @o_2("age")
        var age: Int = 0
    )

}
