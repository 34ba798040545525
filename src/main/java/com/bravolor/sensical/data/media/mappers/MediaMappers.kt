/*
 * Bundles five mapping functions, supplied at construction, that turn Firestore topic, show and
 * hero records into domain catalog types; each argument is kept unchanged in a matching read-only
 * property, so callers reach any mapper through one object.
 */
package com.bravolor.sensical.data.media.mappers

import app.domain.catalog.ShowsEntity
import app.domain.catalog.Series
import app.domain.catalog.TopicsEntity
import com.bravolor.sensical.data.media.models.FirestoreHero
import com.bravolor.sensical.data.media.models.FirestoreShows
import com.bravolor.sensical.data.media.models.FirestoreTopics

class MediaMappers(

    makeTopicsMapper: (List<FirestoreTopics>) -> List<TopicsEntity>,
    makeTopicMapper: (FirestoreTopics) -> TopicsEntity,
    makeShowsMapper: (List<FirestoreShows>) -> List<ShowsEntity>,
    makeShowMapper: (FirestoreShows) -> ShowsEntity,
    makeHeroMapper: (List<FirestoreHero>) -> List<Series>
) {

    val topicsMapper: (List<FirestoreTopics>) -> List<TopicsEntity> = makeTopicsMapper
    val topicMapper: (FirestoreTopics) -> TopicsEntity = makeTopicMapper
    val showsMapper: (List<FirestoreShows>) -> List<ShowsEntity> = makeShowsMapper
    val showMapper: (FirestoreShows) -> ShowsEntity = makeShowMapper

    /**
     * Heroes map to Series, and only a list form is held.
     */
    val heroMapper: (List<FirestoreHero>) -> List<Series> = makeHeroMapper
}
