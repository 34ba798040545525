/*
 * Resolves the AudioFocusManager from Koin, with no qualifier or parameters. It uses the
 * component's own scope if it has one and otherwise the root scope, which is the case for
 * PlayerDelegate.
 */
package com.bravolor.player.helpers

import org.koin.core.component.KoinComponent as a_2
import org.koin.core.component.KoinScopeComponent as b_2

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ServiceLookup(private val inject: a_2) : () -> AudioFocusManager {
    override fun invoke(): AudioFocusManager {
        val scope = if (inject is b_2) inject.scope else inject.getKoin().scopeRegistry.rootScope
        return scope.get<AudioFocusManager>(AudioFocusManager::class, null, null)
    }
}
