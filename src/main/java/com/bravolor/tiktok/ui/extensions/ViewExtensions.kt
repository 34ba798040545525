package com.bravolor.tiktok.ui.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Resumes [continuation] at the next layout of the view it is added to, then removes itself. */
class LayoutChangeListener(private val continuation: Continuation<Unit>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        continuation.resume(Unit)
    }
}

/** The nearest ancestor of [view] whose id is [id], or null. */
fun findParentWithId(id: Int, view: View): View? {
    var parent = view.parent
    while (parent is View) {
        if (parent.id == id) return parent
        parent = (parent as View).parent
    }
    return null
}

/** The lifecycle's events, as they happen. */
fun Lifecycle.lifecycleEvents(): Flow<Lifecycle.Event> = callbackFlow {
    val observer = LifecycleEventObserver { _, event -> trySend(event) }
    addObserver(observer)
    awaitClose { removeObserver(observer) }
}

/** The positions the pager selects. */
fun ViewPager2.pageSelections(): Flow<Int> = callbackFlow {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            trySend(position)
        }
    }
    registerOnPageChangeCallback(callback)
    awaitClose { unregisterOnPageChangeCallback(callback) }
}

/** The pager's scroll-state changes. */
fun ViewPager2.scrollStateChanges(): Flow<Int> = callbackFlow {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            trySend(state)
        }
    }
    registerOnPageChangeCallback(callback)
    awaitClose { unregisterOnPageChangeCallback(callback) }
}
