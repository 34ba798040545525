package com.bravolor.tiktok.data

import android.net.Uri
import com.bravolor.player.withContextCompat
import com.google.android.exoplayer2.c3_2
import com.google.android.exoplayer2.v1
import kotlinx.coroutines.w0_2
import player.VideoData
import java.util.Objects
import kotlin.coroutines.CoroutineContext

class DiffingVideoDataUpdater(
    diffingContext: w0_2,
) : MediaPreloader {
    private val diffingContext: CoroutineContext = diffingContext

    override suspend fun update(player: c3_2, items: List<VideoData>) {
        // The player's items are copied into a list first, so the diff reads a fixed snapshot.
        val mediaItems = player.H().let { itemCount ->
            ArrayList<v1>(itemCount)
                .also {
                    for (i in 0 until itemCount) {
                        it.add(player.u(i))
                    }
                }
        }

        val newMediaItems = ArrayList<v1>(items.size)
            .also {
                items.forEach { item ->
                    it.add(
                        v1.b_2().apply {
                            a = item.id
                            // A null mediaUri leaves the uri unset instead of parsing it.
                            b = item.mediaUri?.let { Uri.parse(it) }
                        }.a()
                    )
                }
            }

        // The diff runs on diffingContext. The resulting commands are applied to the player
        // afterwards, on the caller's context.
        val commands = withContextCompat(diffingContext) {
            val baseDiffer = d7.b_2()
            Objects.requireNonNull(mediaItems, "original must not be null")
            Objects.requireNonNull(newMediaItems, "revised must not be null")
            val n = mediaItems.size
            val m = newMediaItems.size
            val max = n + m + 1
            // The array is indexed by middle + k for diagonal k (x - y = k). Its size covers k
            // plus or minus max, including the k-1 and k+1 lookups. For n=3 and m=2, max=6,
            // size=13 and middle=6.
            val size = 2 * max + 1
            val middle = size / 2
            // This seed at k=1 is taken by d=0, k=0 through the insert branch, which starts the
            // path at x=0, y=0.
            val fwd = arrayOfNulls<d7.c_2>(size).also { it[middle + 1] = d7.c_2(0, -1, true, true, null) }

            for (d in 0 until max) {
                for (k in -d..d step 2) {
                    val kplus = middle + k
                    var x: Int
                    val last: d7.c_2

                    // If we're at the min k-line, it can only be an insert.
                    // If we're at the max k-line, it can only be a deletion.
                    // Otherwise, we have a choice between deletion (from the k-1 line), or insertion (from the k+1 line)
                    // The one with the higher x wins.
                    if ((k != -d) && ((k == d) || (fwd[kplus - 1]!!.a >= fwd[kplus + 1]!!.a))) {
                        last = fwd[kplus - 1]!!
                        x = last.a + 1
                    } else {
                        last = fwd[kplus + 1]!!
                        x = last.a
                    }

                    // Release references
                    fwd[kplus - 1] = null

                    var y = x - k

                    var current = d7.c_2(x, y, false, false, last)
                    // In snake mode skip diagonal elements
                    while (x < n && y < m && d7.a_2.a(baseDiffer, mediaItems[x], newMediaItems[y])) {
                        x++
                        y++
                    }

                    // Add new path to the array
                    if (x != current.a) {
                        current = d7.c_2(x, y, true, false, current)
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
                        val changes = ArrayList<c7.a_2>()
                        // A snake node carries no edit, so the walk starts at the node before it.
                        var curPath = if (endPoint.d) endPoint.c else endPoint
                        while (true) {
                            curPath ?: break
                            val lastPath = curPath.c ?: break
                            val ey = lastPath.b
                            // A negative y marks the seed, which is the start of the path.
                            if (ey < 0) {
                                break
                            }
                            if (curPath.d) {
                                throw IllegalStateException("bad diffpath: found snake when looking for diff")
                            }
                            val ex = lastPath.a
                            // An unchanged x means only revised items were consumed, giving
                            // INSERT. An unchanged y means only original items, giving DELETE.
                            // Both changing gives CHANGE.
                            val delta = when {
                                curPath.a == ex && curPath.b != ey -> c7.a_2(
                                    e7.f_2.INSERT,
                                    ex,
                                    curPath.a,
                                    ey,
                                    curPath.b
                                )

                                curPath.a != ex && curPath.b == ey -> c7.a_2(
                                    e7.f_2.DELETE,
                                    ex,
                                    curPath.a,
                                    ey,
                                    curPath.b
                                )

                                else -> c7.a_2(e7.f_2.CHANGE, ex, curPath.a, ey, curPath.b)
                            }
                            // The walk runs from the end, so the changes are collected last-first.
                            changes.add(delta)
                            curPath = if (lastPath.d) lastPath.c else lastPath
                        }

                        val patch = e7.l_2<v1>(changes.size)
                        for (next in changes) {
                            val position = next.b
                            // The chunk covers the original range from ex up to curPath.a. ex=2
                            // and curPath.a=4 give items 2 and 3, copied out of the sublist view.
                            val before = e7.c_2<v1>(position, ArrayList<v1>(mediaItems.subList(position, next.c)))
                            val revisedPosition = next.d
                            val after = e7.c_2<v1>(revisedPosition, ArrayList<v1>(newMediaItems.subList(revisedPosition, next.e)))

                            val command = when (next.a) {
                                e7.f_2.CHANGE -> e7.b_2(before, after)
                                e7.f_2.DELETE -> e7.e_2(before, after)
                                e7.f_2.INSERT -> e7.g(before, after)
                                else -> null
                            }

                            if (command != null) {
                                patch.a(command)
                            }
                        }

                        return@withContextCompat patch
                    }
                }
                fwd[middle + d - 1] = null
            }

            // A path needs at most n + m edits and d reaches n + m, so this point is not reached
            // when the loop completes.
            throw IllegalStateException("could not find a diff path")
        }

        commands.b().forEach { command ->
            when (command.c()) {
                e7.f_2.CHANGE -> {
                    applyInsert(command, player)
                    applyChange(command, player)
                }
                e7.f_2.DELETE -> {
                    applyInsert(command, player)
                }
                e7.f_2.INSERT -> {
                    applyChange(command, player)
                }

                else -> {}
            }
        }
    }

    // Removes the items of the delta's source chunk from the player
    private fun applyInsert(command: e7.a_2<v1>, player: c3_2) {
        val idx = command.b().b()
        player.I(idx, idx + command.a().a().size)
    }

    // Adds the items of the delta's target chunk to the player
    private fun applyChange(command: e7.a_2<v1>, player: c3_2) {
        player.Q(command.b().b(), command.b().a())
    }


}
