package com.bravolor.tiktok.layout.viewmodel

import androidx.lifecycle.SavedStateHandle

/** The TikTok view model's saved state (player state and position across process death). */
class ViewModelStateHolder(val savedStateHandle: SavedStateHandle) {
    fun <T> get(key: String): T? = savedStateHandle.get<T>(key)

    operator fun set(key: String, value: Any?) {
        savedStateHandle[key] = value
    }
}
