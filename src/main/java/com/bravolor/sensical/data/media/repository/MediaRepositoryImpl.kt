/*
 * Reads topics, shows, podcast shows, hero items and avatar URLs from Firestore, turns the stored
 * models into domain entities through the mapper facade, and wraps every outcome in Result. Most
 * reads ask the local cache first and go to the server only when the cache has nothing, while
 * getHero asks the server first. The paged list methods keep their position in two instance
 * fields, so pages of one kind must be requested in order on the same instance, starting with the
 * first-page mode. Cancellation is rethrown and any other exception becomes ServerError.
 */
package com.bravolor.sensical.data.media.repository

import kotlin.coroutines.cancellation.CancellationException
import com.bravolor.sensical.data.media.mappers.MediaMappers
import com.bravolor.sensical.data.media.models.FirestoreHero
import com.bravolor.sensical.data.media.models.FirestoreShows
import com.bravolor.sensical.data.media.models.FirestoreTopics
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.ktx.toObject
import kotlinx.coroutines.tasks.await
import app.domain.catalog.Series
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TopicsEntity
import media.MediaRepository

class MediaRepositoryImpl(
    private val mediaMapperFacade: MediaMappers
) : MediaRepository {

    /**
     * Order-field value of the last document on the latest non-empty shows page; getShows
     * continues after it when mode > 0 and sets it to an empty string for any other mode.
     */
    private var showCursor: Any? = null
    /**
     * "id" of the last document on the latest non-empty topics page; getTopics continues after it
     * for any mode other than 0 and never resets it.
     */
    private var topicCursor: Any? = null

    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override suspend fun getTopicById(id: String, collection: String?): Result<ApiError, TopicsEntity> {
        val collection = collection ?: FirestoreTopics.COLLECTION_NAME
        val docRef: DocumentReference = firestore.collection(collection).document(id)
        return try {
            // A cache read of a document that is not cached throws FirebaseFirestoreException, and
            // only that exception sends the read to the server; any other failure reaches the
            // outer catch.
            val document: DocumentSnapshot = try {
                // Try to get the document from the cache first
                docRef.get(Source.CACHE).await()
            } catch (e: FirebaseFirestoreException) {
                // If the document is not available in the cache, fetch it from the server
                docRef.get(Source.SERVER).await()
            }
            // A missing document is reported as UnspecifiedError rather than ServerError, and the
            // non-null assertion relies on exists() having returned true.
            if (document.exists()) {
                Result.Success(
                    mediaMapperFacade.topicMapper(
                        document.toObject<FirestoreTopics>()!!)
                )
            } else {
                Result.Failure(ApiError.UnspecifiedError)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ApiError.ServerError(e))
        }
    }

    override suspend fun getTopics(
        requested: Int,
        mode: Int,
        limit: Int,
    ): Result<ApiError, List<TopicsEntity>> {
        val key = "id"
        // The page size is requested, while limit is matched against the ages array; for example,
        // requested = 10, mode = 1 and limit = 5 gives up to 10 unhidden topics after the stored
        // id whose ages contain 5.
        val query: Query = firestore.collection(FirestoreTopics.COLLECTION_NAME)
            .orderBy(key)
            .limit(requested.toLong()).let {
                when (mode) {
                    0 -> it
                    else -> it.startAfter(topicCursor)
                }
            }
            .whereEqualTo(FirestoreTopics.HIDE, false)
            .whereArrayContains(FirestoreTopics.AGES, limit)
        return try {
            // Only an empty cache result triggers a server read, so a cache holding part of the
            // data is returned without contacting the server.
            var results = query.get(Source.CACHE).await()
            if (results.isEmpty) {
                results = query.get(Source.SERVER).await()
            }
            if (results.isEmpty.not()) {
                // The cursor moves only on a non-empty page, so after an empty page the next call
                // starts from the same place.
                topicCursor = results.documents[results.documents.size - 1].get(key)
                val items = results.toObjects(FirestoreTopics::class.java)

                Result.Success(
                    mediaMapperFacade.topicsMapper(
                        items
                    )
                )
            } else {
                // An empty page is a success with an empty list, unlike the by-id lookups, which
                // fail when nothing is found.
                Result.Success(
                    emptyList()
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ApiError.ServerError(e))
        }
    }

    override suspend fun getHero(
        col: String
    ): Result<ApiError, List<Series>> = try {
        val query = firestore.collection(col)
            .whereEqualTo(FirestoreHero.HIDE, false)
            .orderBy("position")
        // If the server read throws, the outer catch returns ServerError without trying the cache;
        // the cache is read only when the server returns no documents.
        var result = query.get(Source.SERVER).await()
        if (result.isEmpty) {
            result = query.get(Source.CACHE).await()
        }

        if (result.isEmpty.not()) {
            if (result.documents.isEmpty()) {
                Result.Success(
                    emptyList()
                )
            } else {
                val items = result.toObjects(FirestoreHero::class.java)
                Result.Success(
                    mediaMapperFacade.heroMapper(
                        items
                    )
                )
            }
        } else {
            Result.Success(
                emptyList()
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(ApiError.ServerError(e))
    }

    override suspend fun getShows(
        requested: Int,
        mode: Int,
        col: String,
        orderField: String,
        limit: Int,
    ): Result<ApiError, List<ShowsEntity>> {
        val query: Query = firestore.collection(col)
            .orderBy(orderField)
            .limit(requested.toLong()).let {
                // Only a positive mode continues from the stored cursor, so 0 and negative modes
                // both start again from the first page.
                when {
                    mode > 0 -> it.startAfter(showCursor)
                    else -> {
                        showCursor = ""
                        it
                    }
                }
            }
            .whereEqualTo(FirestoreShows.HIDE, false)
            .whereArrayContains(FirestoreShows.AGES, limit)
        return try {
            var results = query.get(Source.CACHE).await()
            if (results.isEmpty) {
                results = query.get(Source.SERVER).await()
            }
            if (!results.isEmpty && results.documents.isNotEmpty()) {
                // The field value is compared with the string "0", so a numeric 0 does not match;
                // on a match the whole page is returned as empty and the cursor stays where it
                // was.
                if (results.documents[results.documents.size - 1].get(orderField) != "0") {
                    // The cursor advances before the date filter runs, so shows dropped by the
                    // filter are still skipped on the next page, and a page can come back shorter
                    // than requested.
                    showCursor = results.documents[results.documents.size - 1].get(orderField)
                    val items = results.toObjects(FirestoreShows::class.java)
                    // Keep only shows whose availability period includes the current time
                    val filtered = items.filter { show ->
                        val from = show.start_date
                        val till = show.end_date
                        // The range is inclusive at both ends, so a show whose end_date equals the
                        // current time is still kept.
                        Timestamp.now() in from..till
                    }
                    Result.Success(
                        mediaMapperFacade.showsMapper(
                            filtered,
                        )
                    )
                } else {
                    Result.Success(
                        emptyList()
                    )
                }
            } else {
                Result.Success(
                    emptyList()
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ApiError.ServerError(e))
        }
    }

    override suspend fun getShowById(id: String, collection: String?): Result<ApiError, ShowsEntity> {
        // getPodcastShowById reuses this lookup by passing its own collection name in place of
        // this default.
        val collection = collection ?: "shows"
        val docRef: DocumentReference = firestore.collection(collection).document(id)
        return try {
            val document: DocumentSnapshot = try {
                // Try to get the document from the cache first
                docRef.get(Source.CACHE).await()
            } catch (e: FirebaseFirestoreException) {
                // If the document is not available in the cache, fetch it from the server
                docRef.get(Source.SERVER).await()
            }
            if (document.exists()) {
                Result.Success(
                    mediaMapperFacade.showMapper(
                        document.toObject<FirestoreShows>()!!)
                )
            } else {
                Result.Failure(ApiError.UnspecifiedError)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ApiError.ServerError(e))
        }
    }

    override suspend fun preloadAll(): Result<ApiError, Boolean> = try {
        // The four collections are fetched one after another with the default source and the
        // results are thrown away; loading them lets later Source.CACHE reads find these
        // documents, and the first failure skips the remaining loads.
        firestore.collection("shows").get().await()
        firestore.collection("podcast-shows").get().await()
        firestore.collection(FirestoreTopics.COLLECTION_NAME).get().await()
        firestore.collection("avatars").get().await()
        Result.Success(true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(ApiError.ServerError(e))
    }

    override suspend fun getPodcastShowById(id: String): Result<ApiError, ShowsEntity> = getShowById(id, "podcast-shows")

    override suspend fun getAvatars(): Result<ApiError, List<String>> {
        val query = firestore.collection("avatars")
        return try {
            var result = query.get(Source.CACHE).await()
            if (result.isEmpty) {
                result = query.get(Source.SERVER).await()
            }

            if (result.isEmpty.not()) {
                // A document without a string "url" field becomes an empty string, so the list
                // always has one entry per document.
                val items = result
                    .map { document ->
                        document.getString("url").orEmpty()
                    }
                Result.Success(
                    items
                )
            } else {
                // An empty avatars collection is a failure here, whereas the list methods above
                // return an empty success.
                Result.Failure(ApiError.UnspecifiedError)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ApiError.ServerError(e))
        }
    }
}
