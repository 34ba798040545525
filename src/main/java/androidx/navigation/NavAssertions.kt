/*
 * Provides assertion helpers that throw AssertionError with a formatted "INTERNAL ASSERTION
 * FAILED" message, small null helpers, a reader that drains an InputStream into a byte array, and
 * a ValueSupplier whose lookup runs after DefaultConfig.all is read.
 */
package androidx.navigation

import app.measurement.DefaultConfig
import app.measurement.ValueSupplier
import com.google.android.gms.internal.measurement.j8_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

fun failAssertion(message: String, vararg args: Any?): Nothing {
    // The message goes through String.format, so its % specifiers must match args or formatting
    // throws before the AssertionError is built.
    throw AssertionError("INTERNAL ASSERTION FAILED: ${String.format(message, *args)}")
}

fun checkAssertion(message: String, condition: Boolean, vararg args: Any?) {
    if (!condition) failAssertion(message, *args)
}

fun emptyIfNull(value: String?) = value ?: ""

inline fun <T> ifNotNull(value: T?, request: Function1<T, Unit>) {
    if (value != null) request(value)
}

@Throws(IOException::class)
fun InputStream.readAllBytes(): ByteArray {
    // Starts with 8192 bytes of capacity, or more if available() reports more. It then reads
    // 8192-byte chunks until read returns -1, and the stream is left open.
    val out = ByteArrayOutputStream(Math.max(BYTES_SIZE, available()))
    val buffer = ByteArray(BYTES_SIZE)

    while (true) {
        val bytesRead = read(buffer)

        if (bytesRead < 0) {
            break
        }

        out.write(buffer, 0, bytesRead)
    }

    return out.toByteArray()
}

fun throwAssertionError(e: Exception, message: String, vararg args: Any?): Nothing =
    throw AssertionError(
        "INTERNAL ASSERTION FAILED: ${String.format(message, *args)}",
        e
    )

class NavAssertions : ValueSupplier {

    override fun resolveProvider(): Any? {
        // reading the list triggers initialisation of DefaultConfig
        DefaultConfig.all
        return j8_2.m.a().v()
    }

    companion object {
        @JvmField
        val shared = NavAssertions()
    }

}

private const val BYTES_SIZE = 8192
