/*
 * An invocation with no effect, usable as a no-argument Unit function.
 */
package com.bravolor.mobile.layout.parentalzone.learningreports

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
