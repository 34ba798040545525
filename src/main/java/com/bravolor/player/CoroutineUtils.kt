/*
 * Groups unrelated helpers in one stateless singleton: attribute id arrays, a RecyclerView divider
 * helper, thin wrappers over kotlinx coroutine builders, hex and UTF-8 byte checks, and the two
 * callbacks required by the Task Continuation and z_2 interfaces. Every field is fixed at
 * initialisation and no method keeps state, so the helpers can be called in any order from any
 * thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bravolor.player

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.Continuation as a_2
import com.google.android.gms.tasks.Task as h_2

import com.google.android.gms.internal.measurement.y8_2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.internal.Symbol

import tv.sensical.android.R

import app.measurement.c0_2
import app.measurement.z_2

object CoroutineUtils : a_2<Any?, Any?>, z_2 {
    /**
     * A kotlinx internal marker object whose identity is what counts; its toString reports the
     * name given here.
     */
    internal val NULL_SYMBOL: Symbol = Symbol("NULL")
    /**
     * Lowercase digits indexed by nibble value, so byte 0x3C maps to HEX_DIGITS[3] and
     * HEX_DIGITS[12], giving "3c".
     */
    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    /**
     * Index i of a TypedArray read with these ids matches position i here, so reordering the
     * entries changes the index each reader must use.
     */
    val COLOR_ATTRS: IntArray = intArrayOf(
        android.R.attr.color,
        android.R.attr.alpha,
        android.R.attr.lStar,
        R.attr.alpha,
        R.attr.lStar
    )

    /**
     * Font provider settings in a fixed order; readers depend on their positions just as with
     * COLOR_ATTRS.
     */
    val FONT_PROVIDER_ATTRS: IntArray = intArrayOf(
        R.attr.fontProviderAuthority,
        R.attr.fontProviderCerts,
        R.attr.fontProviderFetchStrategy,
        R.attr.fontProviderFetchTimeout,
        R.attr.fontProviderPackage,
        R.attr.fontProviderQuery,
        R.attr.fontProviderSystemFontFamily
    )

    /**
     * Platform font attributes come first, followed by the app's own versions of the same
     * settings.
     */
    val FONT_ATTRS: IntArray = intArrayOf(
        android.R.attr.font,
        android.R.attr.fontWeight,
        android.R.attr.fontStyle,
        android.R.attr.ttcIndex,
        android.R.attr.fontVariationSettings,
        R.attr.font,
        R.attr.fontStyle,
        R.attr.fontVariationSettings,
        R.attr.fontWeight,
        R.attr.ttcIndex
    )

    /**
     * Gradient attributes; start, end and center colors are not next to each other, so readers
     * index them by position.
     */
    val GRADIENT_ATTRS: IntArray = intArrayOf(
        android.R.attr.startColor,
        android.R.attr.endColor,
        android.R.attr.type,
        android.R.attr.centerX,
        android.R.attr.centerY,
        android.R.attr.gradientRadius,
        android.R.attr.tileMode,
        android.R.attr.centerColor,
        android.R.attr.startX,
        android.R.attr.startY,
        android.R.attr.endX,
        android.R.attr.endY
    )

    /**
     * Color and offset of a single gradient stop.
     */
    val GRADIENT_COLOR_ATTRS: IntArray = intArrayOf(
        android.R.attr.color,
        android.R.attr.offset
    )

    /**
     * Dividers sit between items in a horizontal layout. If the divider drawable cannot be
     * resolved, the decoration keeps its own default. Every call adds one more decoration, so
     * calling it twice draws two dividers.
     */
    fun addDivider(recyclerView: RecyclerView) {
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL)
        val drawable = ContextCompat.getDrawable(recyclerView.context, R.drawable.divider)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Starts at once in the scope. The result or the failure is held in the Deferred until await,
     * and a failure also cancels the scope's parent job.
     */
    fun <T> launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> {
        return scope.async(block = block)
    }

    /**
     * The given context is merged over the scope's context. With CoroutineStart.LAZY the job does
     * not run until start or join is called.
     */
    fun launchWithStart(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context, start, block)
    }

    /**
     * Blocks the calling thread until block completes, then returns its value or rethrows its
     * exception.
     */
    fun <T> runBlockingEventLoop(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
        return runBlocking(context, block)
    }

    /**
     * Suspends the caller while block runs in the given context, then resumes in the caller's own
     * context with the result.
     */
    suspend fun <T> withContextCompat(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
        return withContext(context, block)
    }

    override fun a(): Any {
        // Touches the static list so its class is initialised first
        val flagList: List<*> = c0_2.a
        return y8_2.m.l.a().b()
    }

    /**
     * Ignores the finished task, so a task chained through this continuation always completes with
     * a null result.
     */
    override fun then(task: h_2<Any?>): Any? {
        return null
    }

    /**
     * Accepts both letter cases, so 'C' gives 2 + 10 = 12. Any other character throws. As a member
     * extension, it can only be called inside CoroutineUtils or with it as a receiver.
     */
    fun Char.hexDigitValue(): Int = when (this) {
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $this")
    }

    // True unless the byte lies in the UTF-8 continuation range 0x80..0xBF
    fun isUtf8TrailingByte(byte: Byte): Boolean = byte > -65
}
