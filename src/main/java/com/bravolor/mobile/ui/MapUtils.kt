/*
 * Creates an empty LinkedHashMap; the context and tag arguments are not used.
 */
package com.bravolor.mobile.ui

import android.content.Context

object MapUtils {
    fun <K, V> newLinkedHashMap(context: Context, tag: String): LinkedHashMap<K, V> {
        return LinkedHashMap<K, V>()
    }
}
