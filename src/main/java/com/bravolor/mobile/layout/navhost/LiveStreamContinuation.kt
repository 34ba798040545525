/*
 * Posts an OpenPage event for the given page and does nothing else.
 */
package com.bravolor.mobile.layout.navhost

suspend fun NavHostViewModel.LiveStreamContinuation(page: String ){
    postEvent(
        NavEvent.OpenPage(
            page,
        )
    )
}
