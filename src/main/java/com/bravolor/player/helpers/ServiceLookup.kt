package com.bravolor.player.helpers

import app.scope.a_2
import app.scope.b_2

class ServiceLookup(private val inject: a_2) : () -> AudioFocusManager {
    override fun invoke(): AudioFocusManager {
        // Prefers the scope from b_2. Any other a_2 falls back to the Koin root scope. The cast
        // throws if the resolved instance isn't an AudioFocusManager.
        val scope = if (inject is b_2) inject.b() else inject.getKoin().a.b
        return scope.a(null, AudioFocusManager::class, null) as AudioFocusManager
    }
}
