/*
 * Brings an ExoPlayer playlist in line with a new list of VideoData without rebuilding it. It
 * copies the player's current items and builds new MediaItems from each item's id and URI. A
 * forward Myers diff, run on diffingContext, turns the two lists into a Patch, and its deltas are
 * then replayed on the player as removals and additions.
 */
package com.bravolor.tiktok.data

import android.net.Uri
import com.bravolor.player.CoroutineUtils.withContextCompat
import com.github.difflib.algorithm.Change
import com.github.difflib.algorithm.myers.MeyersDiff
import com.github.difflib.algorithm.myers.PathNode
import com.github.difflib.patch.AbstractDelta
import com.github.difflib.patch.ChangeDelta
import com.github.difflib.patch.Chunk
import com.github.difflib.patch.DeleteDelta
import com.github.difflib.patch.DeltaType
import com.github.difflib.patch.InsertDelta
import com.github.difflib.patch.Patch
import com.google.android.exoplayer2.ExoPlayer as c3_2
import com.google.android.exoplayer2.MediaItem as v1
import kotlinx.coroutines.CoroutineDispatcher as w0_2
import player.VideoData
import java.util.Objects
import kotlin.coroutines.CoroutineContext

class DiffingVideoDataUpdater(
    diffingContext: w0_2,
) : MediaPreloader {
    private val diffingContext: CoroutineContext = diffingContext

    /**
     * The deltas are computed against the snapshot taken at the start, so they only fit if the
     * player's list is not changed until they are replayed.
     */
    override suspend fun update(player: c3_2, items: List<VideoData>) {
        val mediaItems = player.mediaItemCount.let { itemCount ->
            ArrayList<v1>(itemCount)
                .also {
                    for (i in 0 until itemCount) {
                        it.add(player.getMediaItemAt(i))
                    }
                }
        }

        // Only the id and parsed URI are set, with no URI when mediaUri is null; the diff matches
        // these against the player's items with MediaItem equality.
        val newMediaItems = ArrayList<v1>(items.size)
            .also {
                items.forEach { item ->
                    it.add(
                        v1.Builder().apply {
                            setMediaId(item.id)
                            setUri(item.mediaUri?.let { Uri.parse(it) })
                        }.build()
                    )
                }
            }

        val commands = withContextCompat(diffingContext) {
            val baseDiffer = MeyersDiff<v1>()
            Objects.requireNonNull(mediaItems, "original must not be null")
            Objects.requireNonNull(newMediaItems, "revised must not be null")
            // An edit path needs at most n + m steps, so d stays below max and each diagonal k = x
            // - y is stored at fwd[middle + k].
            val n = mediaItems.size
            val m = newMediaItems.size
            val max = n + m + 1
            val size = 2 * max + 1
            val middle = size / 2
            // The seed node with j = -1 makes the d = 0 pass take fwd[middle + 1] and start at x =
            // 0, y = 0.
            val fwd = arrayOfNulls<PathNode>(size).also { it[middle + 1] = PathNode(0, -1, true, true, null) }

            for (d in 0 until max) {
                for (k in -d..d step 2) {
                    val kplus = middle + k
                    var x: Int
                    val last: PathNode

                    // If we're at the min k-line, it can only be an insert.
                    // If we're at the max k-line, it can only be a deletion.
                    // Otherwise, we have a choice between deletion (from the k-1 line), or insertion (from the k+1 line)
                    // The one with the higher x wins.
                    if ((k != -d) && ((k == d) || (fwd[kplus - 1]!!.i >= fwd[kplus + 1]!!.i))) {
                        last = fwd[kplus - 1]!!
                        // Coming from diagonal k - 1 moves one step along the old list, which is a
                        // deletion.
                        x = last.i + 1
                    } else {
                        last = fwd[kplus + 1]!!
                        // Coming from diagonal k + 1 keeps x and raises y by one, which is an
                        // insertion.
                        x = last.i
                    }

                    // Release references
                    fwd[kplus - 1] = null

                    var y = x - k

                    var current = PathNode(x, y, false, false, last)
                    // In snake mode skip diagonal elements
                    while (x < n && y < m && mediaItems[x] == newMediaItems[y]) {
                        x++
                        y++
                    }

                    // Add new path to the array
                    if (x != current.i) {
                        // A snake node is chained only when equal items were skipped, so the
                        // backtrack meets at most one snake before each edit node.
                        current = PathNode(x, y, true, false, current)
                    }
                    fwd[kplus] = current

                    // Determine end point
                    val endPoint = if (n <= x && m <= y) {
                        current
                    } else {
                        null
                    }

                    endPoint?.let { endPoint ->
                        // Work backwards from the end to the start and add each change to a list.
                        val changes = ArrayList<Change>()
                        // Trailing equal items are skipped; each pass turns one edit node and its
                        // predecessor into a Change spanning old [ex, i) and new [ey, j).
                        var curPath = if (endPoint.snake) endPoint.prev else endPoint
                        while (true) {
                            curPath ?: break
                            val lastPath = curPath.prev ?: break
                            val ey = lastPath.j
                            // A j below zero is the seed node's, so the walk has reached the
                            // start.
                            if (ey < 0) {
                                break
                            }
                            if (curPath.snake) {
                                throw IllegalStateException("bad diffpath: found snake when looking for diff")
                            }
                            val ex = lastPath.i
                            val delta = when {
                                // Example: with old [A] and new [A, B], d = 0 snakes to (1, 1) and
                                // d = 1, k = -1 steps to (1, 2), the end; walking back gives
                                // INSERT with old range [1, 1) and new range [1, 2).
                                curPath.i == ex && curPath.j != ey -> Change(
                                    DeltaType.INSERT,
                                    ex,
                                    curPath.i,
                                    ey,
                                    curPath.j
                                )

                                curPath.i != ex && curPath.j == ey -> Change(
                                    DeltaType.DELETE,
                                    ex,
                                    curPath.i,
                                    ey,
                                    curPath.j
                                )

                                else -> Change(DeltaType.CHANGE, ex, curPath.i, ey, curPath.j)
                            }
                            changes.add(delta)
                            curPath = if (lastPath.snake) lastPath.prev else lastPath
                        }

                        // Changes were collected from the end of the lists back to the start, and
                        // the deltas are added in that same order.
                        val patch = Patch<v1>(changes.size)
                        for (next in changes) {
                            val position = next.startOriginal
                            val before = Chunk<v1>(position, ArrayList<v1>(mediaItems.subList(position, next.endOriginal)))
                            val revisedPosition = next.startRevised
                            val after = Chunk<v1>(revisedPosition, ArrayList<v1>(newMediaItems.subList(revisedPosition, next.endRevised)))

                            val command = when (next.deltaType) {
                                DeltaType.CHANGE -> ChangeDelta(before, after)
                                DeltaType.DELETE -> DeleteDelta(before, after)
                                DeltaType.INSERT -> InsertDelta(before, after)
                                else -> null
                            }

                            if (command != null) {
                                patch.addDelta(command)
                            }
                        }

                        return@withContextCompat patch
                    }
                }
                fwd[middle + d - 1] = null
            }

            throw IllegalStateException("could not find a diff path")
        }

        // CHANGE removes the old range and then adds the new items, DELETE only removes and INSERT
        // only adds; applyInsert is the one that removes and applyChange the one that adds.
        commands.deltas.forEach { command ->
            when (command.type) {
                DeltaType.CHANGE -> {
                    applyInsert(command, player)
                    applyChange(command, player)
                }
                DeltaType.DELETE -> {
                    applyInsert(command, player)
                }
                DeltaType.INSERT -> {
                    applyChange(command, player)
                }

                else -> {}
            }
        }
    }

    // Removes the items of the delta's source chunk from the player
    private fun applyInsert(command: AbstractDelta<v1>, player: c3_2) {
        // For example, old [A, B, C, D] to new [A, B] gives a DELETE with source [C, D] and target
        // position 2, so items 2 and 3 are removed.
        val idx = command.target.position
        player.removeMediaItems(idx, idx + command.source.lines.size)
    }

    // Adds the items of the delta's target chunk to the player
    private fun applyChange(command: AbstractDelta<v1>, player: c3_2) {
        // For old [A] to new [A, B], item B goes in at index 1.
        player.addMediaItems(command.target.position, command.target.lines)
    }


}
