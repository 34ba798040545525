package com.bravolor.sensical.data.media.mappers

import app.domain.catalog.TopicsEntity
import com.bravolor.sensical.data.media.models.FirestoreTopics
import com.bravolor.alsazo.authentication.AuthenticationManager
import playlist.PlaylistResolver
import androidx.paging.g1_2

class TopicListMapper(private val authenticationManager: AuthenticationManager) :
    (List<FirestoreTopics>) -> List<TopicsEntity> {

    override fun invoke(firestoreTopics: List<FirestoreTopics>): List<TopicsEntity> {
        // Each topic is built field for field as in TopicMapper, so a change to one mapping should
        // be made in both.
        return firestoreTopics.map { topic ->
            TopicsEntity(
                id = topic._id,
                name = topic.name,
                playListId = PlaylistResolver.resolve(
                    g1_2.f(authenticationManager.sessionData.value?.ageLive?.value), topic.playlists ?: emptyList()
                ),
                imagePath = topic.images?.firstOrNull { it.age == g1_2.f(authenticationManager.sessionData.value?.ageLive?.value) }?.image_path ?: "",
                ages = topic.ages
            )
        }
    }
}
