/*
 * Does nothing when invoked; fits wherever a no-argument Unit function is expected.
 */
package com.bravolor.mobile.layout.parentalzone.learningreports

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
