package playlist

import com.bravolor.sensical.data.media.models.FirestoreTopics

/**
 * Picks a topic's playlist for an age group: the id of the playlist listed for that age, 0 if none.
 */
object PlaylistResolver {
    fun resolve(age: Int, playlists: List<FirestoreTopics.Playlist>): Long =
        playlists.firstOrNull { it.age == age }?.playlist_id?.toLongOrNull() ?: 0L
}
