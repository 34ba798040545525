// Okio's ByteString, Buffer and Segment internals are internal to Okio.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_SETTER")

package app.bytes

import androidx.lifecycle.CoroutineHelpers as r0_2
import okio.Buffer as Buffer2
import okio.ByteString
import okio.Segment
import java.security.MessageDigest

/**
 * Presents several byte-array slices as one ByteString without joining them. The superclass gets
 * an empty data array, so members that would read data are overridden to walk segments through
 * directory instead. Example: 3 bytes at array offset 2 followed by 5 bytes at array offset 0 give
 * directory [3, 8, 2, 0] and a size of 8.
 */
class SegmentedByteString(

    /** The byte arrays holding this string's data, in order. */
    @Transient @JvmField val segments: Array<ByteArray>,
    /**
     * The first `segments.size` entries hold the cumulative byte count up to and
     * including each segment. The next `segments.size` entries hold, for each
     * segment, the offset within its byte array at which its data begins.
     */
    @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    override fun base64(): String = throw NullPointerException()

    /**
     * Text and case conversions first flatten the bytes into a plain ByteString copy and then
     * delegate to it.
     */
    override fun hex(): String = toByteStringCopy().hex()

    override fun toAsciiUppercase(): ByteString = toByteStringCopy().toAsciiUppercase()

    override fun toAsciiLowercase(): ByteString = toByteStringCopy().toAsciiLowercase()

    override fun internalGet(pos: Int): Byte {
        // The total size is the last cumulative count, and it is the bound passed to
        // checkOffsetAndCount for a one-byte read at pos.
        r0_2.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = segment(pos)
        // Subtracting the segment's starting position and adding its array offset maps pos into
        // the array. With directory [3, 8, 2, 0], pos 4 lies in segment 1, which starts at 3 with
        // array offset 0, so array index 1 is read.
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]

        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun getSize(): Int {
        return directory[segments.size - 1]
    }

    override fun internalArray(): ByteArray {
        return toByteArray()
    }

    override fun write(buffer: Buffer2, offset: Int, byteCount: Int) {
        val limit = offset + byteCount

        // Find the first segment to write out.
        var index = segment(offset)
        // segmentOffset is a position in the whole string. The loop adds one Okio segment for each
        // source segment the range touches, until it reaches limit.
        var segmentOffset = offset
        while (segmentOffset < limit) {
            val segmentStartOffset = if (index == 0) 0 else directory[index - 1]
            val segmentStopOffset = directory[index]
            val segmentLength = segmentStopOffset - segmentStartOffset

            val segmentOffsetInReadBuffer = directory[segments.size + index]
            val segmentPos = segmentOffsetInReadBuffer + (segmentOffset - segmentStartOffset)
            val segmentByteCount = minOf(limit, segmentStartOffset + segmentLength) - segmentOffset

            val buffer2Head = buffer.head

            // The new segment points into the existing array. In Okio, shared = true and owner =
            // false mean the buffer must not write into that array.
            val writeSegment = Segment(segments[index], segmentPos, segmentPos + segmentByteCount, true, false)
            // An empty buffer takes the segment as a one-element circular list. Otherwise the
            // segment is pushed after the tail, which is head.prev.
            if (buffer2Head === null) {
                writeSegment.prev = writeSegment
                writeSegment.next = writeSegment.prev
                buffer.head = writeSegment
            } else {
                buffer2Head.prev!!.push(writeSegment)
            }

            segmentOffset += segmentByteCount
            index++
        }

        buffer.size = buffer.size + byteCount
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 ||
            offset > size - byteCount ||
            otherOffset < 0 ||
            otherOffset > other.size - byteCount
        ) {
            return false
        }

        var targetOffset = otherOffset
        var sourceOffset = offset
        var bytesLeft = byteCount

        var index = segment(offset)
        while (bytesLeft > 0) {

            val segmentStartOffset = if (index == 0) 0 else directory[index - 1]
            val segmentStopOffset = directory[index]
            val segmentLength = segmentStopOffset - segmentStartOffset
            val segmentOffsetInReadBuffer = directory[segments.size + index]
            val segmentPos = segmentOffsetInReadBuffer + (sourceOffset - segmentStartOffset)
            val segmentByteCount = minOf(bytesLeft, segmentLength - (sourceOffset - segmentStartOffset))

            when {
                !r0_2.arrayRangeEquals(
                    segmentPos,
                    targetOffset,
                    segmentByteCount,
                    segments[index],
                    other
                ) -> return false
                else -> {
                    // Update pointers.
                    sourceOffset += segmentByteCount
                    targetOffset += segmentByteCount
                    bytesLeft -= segmentByteCount
                    index++
                }
            }
        }

        return true
    }

    fun rangeEquals(other: ByteString, byteCount: Int): Boolean {
        // Compares the first byteCount bytes of this string with the first byteCount bytes of
        // other. Only this side is bounds-checked here, because other.rangeEquals returns false
        // when other is too short.
        if (size - byteCount < 0) return false

        var targetOffset = 0
        var sourceOffset = 0
        var bytesLeft = byteCount

        var index = segment(0)
        while (bytesLeft > 0) {

            val segmentStartOffset = if (index == 0) 0 else directory[index - 1]
            val segmentStopOffset = directory[index]
            val segmentLength = segmentStopOffset - segmentStartOffset
            val segmentOffsetInReadBuffer = directory[segments.size + index]
            val segmentPos = segmentOffsetInReadBuffer + (sourceOffset - segmentStartOffset)
            val segmentByteCount = minOf(bytesLeft, segmentLength - (sourceOffset - segmentStartOffset))

            when {
                // When other is also a SegmentedByteString, this call dispatches to the array
                // overload above, so both sides are walked segment by segment.
                !other.rangeEquals(
                    targetOffset,
                    segments[index],
                    segmentPos,
                    segmentByteCount
                ) -> return false
                else -> {
                    // Update pointers.
                    sourceOffset += segmentByteCount
                    targetOffset += segmentByteCount
                    bytesLeft -= segmentByteCount
                    index++
                }
            }
        }

        return true
    }

    override fun equals(other: Any?): Boolean {
        when {
            other === this -> return true
            // Sizes are compared first, so comparing size bytes from offset 0 covers all
            // content.
            other is ByteString &&
                other.size == size &&
                rangeEquals(other, size)
            -> return true
            else -> return false
        }
    }

    override fun hashCode(): Int {
        // This reads the cached field inherited from ByteString. A value of 0 means the hash has
        // not been computed yet, so content whose hash really is 0 is rehashed on every call.
        val result = hashCode
        if (result != 0) return result

        // Equivalent to Arrays.hashCode(toByteArray()).
        var hashCode = 1

        var segmentOffset = 0
        // Holds the previous cumulative count. Subtracting it from directory[segmentOffset] gives
        // each segment's length.
        var runningSegmentStoppingBytes = 0
        val limit = segments.size
        while (segmentOffset < limit) {
            val segmentPos = directory[limit + segmentOffset]
            val segmentStop = directory[segmentOffset]
            val segmentLength = segmentStop - runningSegmentStoppingBytes
            val segBytes = segments[segmentOffset]
            for (i in segmentPos until segmentPos + segmentLength) {
                hashCode = 31 * hashCode + segBytes[i]
            }

            segmentOffset++
            runningSegmentStoppingBytes = segmentStop
        }


        // The local variable shadows the field, so this.hashCode is needed to store the cached
        // value.
        return hashCode.also { this.hashCode = it }
    }

    override fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        for (s in segments.indices) {
            val offset = directory[segments.size + s]
            val nextOffset = directory[s]
            // After each copy resultPos equals the previous cumulative count, so this difference
            // is the segment's length. With [3, 8, 2, 0], 3 bytes are copied from index 2 of the
            // first array, then 5 bytes from index 0 of the second.
            val size = nextOffset - resultPos
            segments[s].copyInto(result, resultPos, offset, offset + size)
            resultPos += size
        }
        return result
    }

    override fun digest(algorithm: String): ByteString {
        // Feeds each segment's slice to the digest in order, so the result matches hashing the
        // flat bytes without building them. An unknown algorithm name makes
        // MessageDigest.getInstance throw.
        MessageDigest.getInstance(algorithm).run {
            var segmentOffset = 0
            val segSize = segments.size
            for (sizeC in 0 until segSize) {
                val offset = directory[segSize + sizeC]
                val size = directory[sizeC] - segmentOffset
                update(segments[sizeC], offset, size)
                segmentOffset += size
            }

            return ByteString(this.digest())
        }
    }

    override fun toString() = toByteStringCopy().toString()

    /**
     * Java serialization calls writeReplace. Because segments and directory are transient, a flat
     * ByteString copy is written in place of this object.
     */
    private fun writeReplace(): Any = toByteStringCopy()

    fun toByteStringCopy(): ByteString = ByteString(toByteArray())

    /** The index of the segment holding pos: the directory holds cumulative sizes, so pos + 1 is searched. */
    private fun segment(pos: Int): Int {
        // Only the first segments.size entries, the cumulative counts, are searched. pos + 1 is
        // the search key because a segment whose cumulative count is c holds positions up to c -
        // 1.
        val i = java.util.Arrays.binarySearch(directory, 0, segments.size, pos + 1)
        // A miss returns minus the insertion point minus one, and inv recovers that point. With
        // counts [3, 8], pos 4 searches for 5, misses with insertion point 1, and maps to segment
        // 1.
        return if (i >= 0) i else i.inv()
    }

}
