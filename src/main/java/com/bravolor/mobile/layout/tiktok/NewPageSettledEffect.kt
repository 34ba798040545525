/*
 * Maps any settled-page result to the same NewPageSettledEffectResult value, ignoring the result's
 * contents.
 */
package com.bravolor.mobile.layout.tiktok

import player.NewPageSettledEffectResult
import player.PageSettledResult

class NewPageSettledEffect() {
    suspend operator fun invoke(result: PageSettledResult): NewPageSettledEffectResult {
        return NewPageSettledEffectResult
    }
}
