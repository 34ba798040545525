/*
 * Builds version numbers on Kotlin's metadata BinaryVersion, with a reader that decodes one from
 * an int count followed by that many ints.
 */
package app.version

import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as BaseVersion

class VersionNumber(vararg numbers: Int) : BaseVersion(*numbers) {

    object VersionReader {
        fun read(inputStream: InputStream): VersionNumber {
            val dataInputStream = DataInputStream(inputStream)
            // The ints are big-endian; a count of zero or below reads nothing further, and a short
            // stream throws EOFException.
            val length: Int = dataInputStream.readInt()
            val majorMinorMicro = mutableListOf<Int>()
            for (i in 1..length) {
                majorMinorMicro.add(dataInputStream.readInt())
            }
            // For example, the ints 3, 1, 0, 7 give VersionNumber(1, 0, 7).
            return VersionNumber(*majorMinorMicro.toIntArray())
        }
    }

    companion object {
        val CURRENT = VersionNumber(1, 0, 7)

        init {
            // An instance without numbers is built at class load and not kept.
            VersionNumber()
        }
    }
}
