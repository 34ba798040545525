/*
 * Finds a ZIP file's end of central directory record and wraps kotlin-reflect types with an origin
 * type. findZipEndRecord reads the file's last chunk into a little-endian buffer, scans backwards
 * for the record signature, and returns a slice starting at the record together with its absolute
 * file offset. applyOrigin strips a d1 enhancement from the origin, and wrapWithOrigin then
 * unwraps the receiver to its base type and wraps it in the enhancement class matching simple or
 * flexible types.
 */
package androidx.lifecycle

import android.util.Pair
import com.google.android.gms.internal.measurement.j8_2
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement as d1
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as f1_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as h0
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement as j0_2
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as t_2
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement as v_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as z_2

class ZipTypeUtils : xa.z_2 {

    override fun a(): Any? {
        // Reads the shared list first so that its holder is initialized.
        xa.c0_2.a
        return j8_2.m.a().m().toInt()
    }

    companion object {

        @JvmField
        val INSTANCE = ZipTypeUtils()

        @JvmField
        val SUPPLIER = ZipTypeUtils()

        /** Signature of the ZIP end of central directory record. */
        private const val SIGNATURE = 0x06054b50

        /**
         * Only a d1 has an enhancement, so any other type gives null.
         */
        @JvmStatic
        fun z_2.unwrapDelegatedType(): z_2? = (this as? d1)?.enhancement

        /**
         * Folds the high 32 bits into the low ones; e.g. 0x100000002 xor 1 is 0x100000003, and
         * toInt keeps 3.
         */
        @JvmStatic
        fun Long.hashLong(): Int = (this xor (this ushr 32)).toInt()

        @JvmStatic
        fun f1_2.applyOrigin(origin: z_2): f1_2 {
            return wrapWithOrigin(origin.unwrapDelegatedType())
        }

        @JvmStatic
        fun f1_2.wrapWithOrigin(origin: z_2?): f1_2 = when {
            // A d1 is unwrapped to its origin before the origin is applied.
            this is d1 -> this.origin.wrapWithOrigin(origin)
            // A null origin, or one equal to the type, leaves the type unwrapped, so a type is
            // never wrapped with itself.
            origin == null -> this
            origin == this -> this
            this is h0 -> j0_2(this, origin)
            this is t_2 -> v_2(this, origin)
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun RandomAccessFile.findZipEndRecord(chunkSize: Int): Pair<ByteBuffer, Long>? {
            val fileSize = length()
            // 22 bytes is the fixed size of an end record with an empty comment, so a shorter file
            // cannot hold one.
            if (fileSize < 22) {
                return null
            }

            // Capacity is min(chunkSize, fileSize - 22) + 22; e.g. fileSize 100 with chunkSize
            // 1000 reads the whole file, while chunkSize 30 reads the last 52 bytes starting at
            // offset 48.
            val buffer = ByteBuffer.allocate(
                (min(
                    chunkSize.toLong(),
                    fileSize - 22
                ) + 22).toInt()
            )
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val bufferStartPos = fileSize - buffer.capacity()

            seek(bufferStartPos)
            // readFully either fills the whole buffer or throws EOFException.
            readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
            buffer.requireLittleEndian()

            val signatureOffset = run {
                // This is the last buffer index where a 22-byte record can start, meaning a record
                // with an empty comment.
                val maxClosingCommentSize = buffer.capacity() - 22
                if (maxClosingCommentSize < 0) {
                    return@run -1
                }
                // The comment length field is an unsigned 16-bit value, so no comment can be
                // longer than 0xFFFF bytes.
                val searchLimit = min(maxClosingCommentSize, 0xFFFF)
                var headerOffset = -1
                // i is both the distance back from the latest start and the comment length a real
                // record there must state at offset 20; e.g. with capacity 60, a record at 30 with
                // comment length 8 matches at i=8.
                for (i in 0..searchLimit) {
                    val headerPos = maxClosingCommentSize - i
                    if (buffer.getInt(headerPos) == SIGNATURE &&
                        buffer.getShort(headerPos + 20).toInt() and 0xFFFF == i
                    ) {
                        headerOffset = headerPos
                        break
                    }
                }
                headerOffset
            }
            if (signatureOffset == -1) {
                return null
            }
            (buffer as Buffer).position(signatureOffset)
            val central = buffer.slice()
            // slice() does not keep the byte order, so little-endian must be set again.
            central.order(ByteOrder.LITTLE_ENDIAN)
            // The second value is the record's absolute offset in the file.
            return Pair.create(central, bufferStartPos + signatureOffset)
        }

        /**
         * Throws IllegalArgumentException with this message for any buffer that is not
         * little-endian.
         */
        @JvmStatic
        fun ByteBuffer.requireLittleEndian() = require(order() == ByteOrder.LITTLE_ENDIAN) {
            "ByteBuffer byte order must be little endian"
        }
    }
}
