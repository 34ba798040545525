package com.bravolor.utils

import org.json.JSONObject
import java.util.ArrayDeque

class JsonBuilder internal constructor() {
    private val deque: ArrayDeque<JSONObject> = ArrayDeque()

    fun buildObject(build: JsonBuilder.() -> Unit): JSONObject {
        deque.push(JSONObject())
        build(this)
        return deque.pop()
    }

    fun put(value: Any?, key: String?) {
        // Writes into the innermost object being built. Outside buildObject the deque is empty and
        // the value is dropped.
        deque.peek()?.put(key, value)
    }
}

/**
 * Builds one JSON object with a fresh builder, e.g. buildJson { put("v", "k") } gives {"k":"v"}.
 */
fun buildJson(build: JsonBuilder.() -> Unit): JSONObject = JsonBuilder().buildObject(build)
