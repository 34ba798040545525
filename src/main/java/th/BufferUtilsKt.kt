// Okio's Segment, Buffer.head and Options.trie are internal to Okio.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package th

import okio.Buffer as e_2
import okio.Options as q_2
import okio.Segment as v_2

fun v_2.rangeEquals(segmentPos: Int, bytes: ByteArray, bytesLimit: Int): Boolean {
    var segment = this
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var data = segment.data

    var i = 1
    while (i < bytesLimit) {
        // The current segment is used up, so continue in the next segment via next. next must be
        // non-null while bytes remain, or !! throws.
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            data = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }
        if (data[segmentPos] != bytes[i]) return false
        i++
        segmentPos++
    }

    return true
}

val HEX_DIGIT_BYTES =
    "0123456789abcdef".toByteArray()

fun e_2.readUtf8Line(newline: Long): String {
    return when {
        // newline is the index of '\n'. For "ab\r\n", newline is 3 and r(2) is '\r', so "ab" is
        // read and two bytes are skipped. The newline > 0 guard keeps get from reading index -1.
        newline > 0L && get(newline - 1L) == '\r'.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readUtf8(newline - 1L)
            skip(2L)
            result
        }
        else -> {
            // Read everything until '\n', which might be the last byte of the buffer.
            val result = readUtf8(newline)
            skip(1L)
            result
        }
    }
}

/**
 * Returns the index of the option that prefixes this buffer, -1 if none does, or -2 if
 * [reportTruncated] is set and the buffer ends before the trie does.
 */
fun e_2.selectPrefix(options: q_2, reportTruncated: Boolean): Int {
    // An empty buffer has no head segment.
    val s = head ?: return if (!reportTruncated) -1 else -2
    var selectLimit = s.pos
    var limit = s.limit
    var data = s.data
    var seg: v_2? = s

    var triePos = 0
    var prefixIndex = -1

    outer@ while (true) {
        val selectTriePos = triePos + 1

        // Each trie node stores its kind at triePos and a prefix index at triePos + 1 (-1 if
        // none). The last prefix index seen is the fallback result.
        val trieValue = options.trie[triePos]
        triePos = selectTriePos + 1

        val possiblePrefixIndex = options.trie[selectTriePos]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        if (seg === null) break

        var nextStep: Int
        var nextPos: Int
        if (trieValue < 0) {
            // Scan nodes: the next bytes must match a fixed run.
            val nodeLimit = trieValue * -1 + triePos
            while (true) {
                nextPos = selectLimit + 1
                // Masking maps the signed byte to 0..255 so it can be compared with the trie's
                // ints.
                val byteA = data[selectLimit].toInt() and 0xff
                val nextTriePos = triePos + 1
                if (byteA != options.trie[triePos]) return prefixIndex
                val scanComplete = nextTriePos == nodeLimit

                if (nextPos == limit) {
                    // If there's no more data in this seg.  Carry forward.
                    seg = seg!!.next!!
                    nextPos = seg.pos
                    limit = seg.limit
                    data = seg.data

                    // reached the end of this buffer.
                    if (seg === s) {
                        // The data ran out partway through the run, so the result is truncated.
                        if (!scanComplete) break@outer
                        seg = null
                    }
                }

                if (scanComplete) {
                    nextStep = options.trie[nextTriePos]
                    break
                }
                selectLimit = nextPos
                triePos = nextTriePos
            }
        } else {
            nextPos = selectLimit + 1
            val byteA = data[selectLimit].toInt() and 0xff
            val selectEnd = triePos + trieValue

            // Select nodes: pick the branch for the next byte.
            while (true) {
                if (triePos == selectEnd) return prefixIndex
                if (byteA == options.trie[triePos]) {
                    nextStep = options.trie[triePos + trieValue]
                    if (nextPos == limit) {
                        seg = seg!!.next!!
                        nextPos = seg.pos
                        limit = seg.limit
                        data = seg.data

                        // reached the end of this buffer.
                        if (seg === s) {
                            seg = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is a final option index. A negative step is the negated trie
        // position of the next node.
        if (nextStep >= 0) return nextStep
        triePos = -nextStep
        selectLimit = nextPos
    }

    if (reportTruncated) return -2
    return prefixIndex
}
