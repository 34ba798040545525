/*
 * Maps one Firestore topic to a TopicsEntity, choosing its playlist and image by the user's age
 * group, read from the session on each call; a missing session or age counts as age 0.
 */
package com.bravolor.sensical.data.media.mappers

import app.domain.catalog.TopicsEntity
import com.bravolor.sensical.data.media.models.FirestoreTopics
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.ageGroupOf
import playlist.PlaylistResolver

class TopicMapper(private val authenticationManager: AuthenticationManager) :
    (FirestoreTopics) -> TopicsEntity {

    override fun invoke(firestoreTopic: FirestoreTopics): TopicsEntity {
        // Playlists and images are listed by age group.
        val ageGroup = ageGroupOf(authenticationManager.sessionData.value?.ageLive?.value ?: 0)
        // Null playlists resolve as empty; imagePath is empty unless an image matches the group.
        return TopicsEntity(
            id = firestoreTopic._id,
            title = firestoreTopic.name,
            playlistId = PlaylistResolver.resolve(ageGroup, firestoreTopic.playlists ?: emptyList()),
            imagePath = firestoreTopic.images?.firstOrNull { it.age == ageGroup }?.image_path ?: "",
            ages = firestoreTopic.ages
        )
    }
}
