/*
 * Gathers stateless helpers: date parsing, duration text, lookups of Kotlin reflection package
 * fragments, Gson JSON reading with leniency switched on, placeholder formatting that survives a
 * failing toString, index checks, list factories, and ASCII-only case conversion and comparison.
 * The package-fragment helpers call one another: getPackageFragments fills a fresh list through
 * collectPackageFragments, and isEmptyPackage falls back to getPackageFragments for providers that
 * are not optimized. CommonUtils also acts as a ValueSupplier, reading DefaultConfig.all before it
 * returns the result of a chained lookup. Apart from the two companion instances, no state is
 * shared.
 */
package androidx.lifecycle

import app.di.AppHelpers
import app.measurement.DefaultConfig
import app.measurement.ValueSupplier
import com.google.android.gms.internal.measurement.j8_2
import com.google.gson.stream.JsonReader
import com.google.gson.JsonElement
import com.google.gson.JsonParseException as wj
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Parsing uses the default locale and the calendar's default time zone, so the same text can give
 * different instants on different devices. DateFormat.parse throws ParseException when the start
 * of the text does not match the pattern, and it may leave trailing text unread.
 */
fun CommonUtils.parseDate(dateStr: String, format: String): Date {
    val timezone = Calendar.getInstance().getTimeZone()
    val parteDate = SimpleDateFormat(format, Locale.getDefault())
    parteDate.setTimeZone(timezone)
    // The elvis fallback gives the current time if parse yields null.
    return parteDate.parse(dateStr) ?: Date()
}

open class CommonUtils : ValueSupplier {
    override fun resolveProvider(): Any? {
        // reading the list triggers initialisation of DefaultConfig
        DefaultConfig.all
        // This runs after DefaultConfig.all has been read, and whatever the chained call returns,
        // null included, is passed straight through.
        return j8_2.m.a().r()
    }

    companion object {
        @JvmField
        val INSTANCE = CommonUtils()
        @JvmField
        val SHARED_INSTANCE = CommonUtils()

        /**
         * Splits the milliseconds into whole hours and leftover minutes, dropping the seconds. For
         * example, 5,400,000 ms gives 1 hour and 90 % 60 = 30 minutes, so "1 h 30 min", while
         * 2,700,000 ms gives "45 min". String.format uses the default locale.
         */
        @JvmStatic
        fun formatDuration(duration: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(duration)
            if (hours > 0) {
                return String.format(
                    "%d h %d min",
                    hours, TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(
                        1
                    )
                )
            } else {
                // With hours at zero, a non-negative duration already has fewer than 60 minutes,
                // so the modulo changes nothing.
                return String.format(
                    "%d min",
                    TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1)
                )
            }
        }

        /**
         * Appends to the caller's list rather than replacing it. An optimized provider fills the
         * list itself, and for any other provider the whole getPackageFragments result is added.
         */
        @JvmStatic
        fun collectPackageFragments(
            provider: PackageFragmentProvider,
            fqName: FqName,
            packageFragments: ArrayList<PackageFragmentDescriptor>
        ) {
            if (provider is PackageFragmentProviderOptimized) {
                provider.collectPackageFragments(fqName, packageFragments)
            } else {
                packageFragments.addAll(provider.getPackageFragments(fqName))
            }
        }

        @JvmStatic
        fun isEmptyPackage(provider: PackageFragmentProvider, fqName: FqName): Boolean {
            // For a provider that is not optimized, every fragment is collected into a fresh list
            // just to test it for emptiness.
            return if (provider is PackageFragmentProviderOptimized) {
                provider.isEmpty(fqName)
            } else {
                getPackageFragments(provider, fqName).isEmpty()
            }
        }

        @JvmStatic
        fun getPackageFragments(
            provider: PackageFragmentProvider,
            fqName: FqName
        ): ArrayList<PackageFragmentDescriptor> {
            // Always a new list, filled through collectPackageFragments.
            val result = ArrayList<PackageFragmentDescriptor>()
            collectPackageFragments(provider, fqName, result)
            return result
        }

        @JvmStatic
        fun nonNullList(vararg values: Any?): ArrayList<Any> {
            // Non-null arguments keep their order, so (1, null, 2) gives [1, 2], and no arguments
            // give an empty list.
            val response = ArrayList<Any>()
            values.forEach { value ->
                value?.let {
                    response.add(value)
                }
            }
            return response
        }

        /**
         * Forces reader.isLenient to true for the read and restores the earlier value in finally, whether
         * parsing returns or throws. Only StackOverflowError and OutOfMemoryError are wrapped in
         * wj; anything else propagates unchanged.
         */
        @JvmStatic
        fun parseJsonOrThrow(reader: JsonReader): JsonElement {
            val isStrict = reader.isLenient
            reader.isLenient = true

            try {
                return with(AppHelpers) { reader.readJsonElement() }
            } catch (e: StackOverflowError) {
                throw wj("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw wj("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.isLenient = isStrict
            }
        }

        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            // Only "%s" counts as a placeholder and other % sequences are copied literally; a null
            // template becomes the text "null". For example, "%s + %s" with 1, 2, 3 gives "1 + 2
            // [3]", and "%s and %s" with only 1 gives "1 and %s".
            var template = template
            template = template.toString()
            // The cast lets the loop overwrite the vararg array in place. A Java caller that
            // passes its own array will see its elements replaced by strings.
            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>

            // replace each argument by its string form, tolerating a failing toString()
            for (index in args.indices) {
                val arg = args[index]
                args[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // The fallback is built from the class name and identity hash, so the
                        // failing toString is never called again.
                        val objectToString =
                            arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            // Each pass uses one argument and the next "%s" at or after templateStart. The loop
            // stops early when placeholders run out, leaving i at the first unused argument.
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + 2
                i++
            }
            // Copies the tail after the last filled placeholder, including any "%s" left unfilled.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun <T> newArrayList(vararg sth: T) = if (sth.isEmpty()) ArrayList<T>() else ArrayList(sth.asList())

        @JvmStatic
        fun capitalize(str: String): String {
            // Only a first character in a..z changes, so "kotlin" becomes "Kotlin", while "élan"
            // or "1st" come back as they are.
            if (str.isEmpty()) return str

            val first = str[0]
            return if (first in 'a'..'z') Character.toUpperCase(first).toString() + str.substring(1) else str
        }

        @JvmStatic
        fun checkFromToIndex(size: Int, fromIndex: Int, toIndex: Int) {
            // This check runs first, so size 5 with from 3 and to 2 throws
            // IllegalArgumentException rather than an index error. toIndex may equal size.
            require(fromIndex <= toIndex) { "fromIndex ($fromIndex) is greater than toIndex ($toIndex)." }
            if (fromIndex < 0) throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // Only the upper bound is checked, so a negative toIndex passes.
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(a: CharSequence, b: String): Boolean {
            // Only ASCII letters compare without regard to case. Setting bit 0x20 folds 'A' (0x41)
            // to 0x61, which gives alphaIndex 0. A non-letter such as '@' (0x40) folds to 0x60,
            // and 0x60 - 0x61 masked to 16 bits is 65535, which fails the < 26 test, so
            // non-letters must match exactly.
            val aLen = a.length
            if (a === b) return true
            if (aLen != b.length) return false
            for (i in 0 until aLen) {
                val aChar = a[i]
                val bChar = b[i]
                if (aChar != bChar) {
                    var alphaIndex = ((aChar.code or 0x20) - 'a'.code) and 0xFFFF
                    if (alphaIndex < 26 && alphaIndex == (((bChar.code or 0x20) - 'a'.code) and 0xFFFF)) {
                        continue
                    }
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun getIndices(collection: Collection<*>): IntRange {
            // An empty collection gives 0..-1, an empty range, so loops over it run zero times.
            return IntRange(0, collection.size - 1)
        }

        @JvmStatic
        fun getLastIndex(list: List<*>): Int {
            // Gives -1 for an empty list.
            return list.size - 1
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

        @JvmStatic
        fun <T> listOf(vararg elements: T) =
            if (elements.size > 0) elements.asList() else emptyList()

        @JvmStatic
        fun <T> listOfNotNull(element: T) = if (element != null) singletonList(element) else emptyList()
        @JvmStatic
        fun <T> arrayListOf(vararg elements: T) =
            if (elements.size == 0) ArrayList<T>() else ArrayList(elements.asList())

        @JvmStatic
        fun <T> List<T>.optimizeReadOnlyList(): List<T> =
            when (size) {
                0 -> emptyList()
                1 -> singletonList(this[0])
                else -> this
            }
        @JvmStatic
        fun isUpperAscii(a: String, ix: Int) = a[ix] in 'A'..'Z'

        @JvmStatic
        fun toLowerCaseAscii(s: String): String {
            // Returns the same instance when no A..Z is present, which avoids a copy.
            if (s.all { if (it in 'A'..'Z') false else true }) return s

            val chars = s.toCharArray()
            for (i in 0 until chars.size) {
                if (chars[i] in 'A'..'Z') {
                    // Flipping bit 32 maps 'A' (65) to 'a' (97); only A..Z reach this line.
                    chars[i] = (chars[i].toInt() xor 32).toChar()
                }
            }
            return String(chars)
        }

        @JvmStatic
        fun toLowerCaseAsciiIterative(s: String): String {
            val sb = StringBuilder(s.length)
            for (i in 0 until s.length) {
                var a = s[i]
                if (isUpperAscii(s, i)) {
                    a = Character.toLowerCase(a)
                }
                sb.append(a)
            }
            return sb.toString()
        }

        @JvmStatic
        fun toUpperCaseAscii(s: String): String {
            if (s.all { if (it in 'a'..'z') false else true }) return s

            val chars = s.toCharArray()
            for (i in 0 until chars.size) {
                if (chars[i] in 'a'..'z') {
                    // 'a' (97) xor 32 gives 'A' (65).
                    chars[i] = (chars[i].toInt() xor 32).toChar()
                }
            }
            return String(chars)
        }

    }
}
