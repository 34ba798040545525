package com.bravolor.mobile.layout.grid.viewall

import app.model2.GroupUser
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.ProfileState
import com.bravolor.mobile.ui.content.GridViewInfo

/*
 * The names the view-all continuations were written with, joined to the members that do the work.
 */

/** The view-all screen's view model. */
typealias ViewAllViewModel = GridViewAllViewModel

/** The entity the grid shows (a topic or a series), if any. */
internal fun GridViewInfo.currentEntity() = mediaEntity

/** Signed in with an account (a guest has a session but no profiles). */
internal fun AuthenticationManager.isLoggedIn() = !hasNoProfiles()

/** The active profile's session. */
internal val AuthenticationManager.activeProfile get() = sessionData

/** The profile's user, and that user's id. */
internal val ProfileState.user get() = profile
internal fun GroupUser.sonUserId() = id
