package com.bravolor.sensical.data.media.mappers

import app.domain.catalog.TopicsEntity
import com.bravolor.sensical.data.media.models.FirestoreTopics
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.ageGroupOf
import playlist.PlaylistResolver

class TopicListMapper(private val authenticationManager: AuthenticationManager) :
    (List<FirestoreTopics>) -> List<TopicsEntity> {

    override fun invoke(firestoreTopics: List<FirestoreTopics>): List<TopicsEntity> {
        // Each topic is built field for field as in TopicMapper, so a change to one mapping should
        // be made in both.
        // Playlists and images are listed by age group.
        val ageGroup = ageGroupOf(authenticationManager.sessionData.value?.ageLive?.value ?: 0)
        return firestoreTopics.map { topic ->
            TopicsEntity(
                id = topic._id,
                title = topic.name,
                playlistId = PlaylistResolver.resolve(
                    ageGroup, topic.playlists ?: emptyList()
                ),
                imagePath = topic.images?.firstOrNull { it.age == ageGroup }?.image_path ?: "",
                ages = topic.ages
            )
        }
    }
}
