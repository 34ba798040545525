package app.databinding2

import android.view.View
import androidx.lifecycle.LiveData
import app.ui.ageconfig.AgeConfigViewModel
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.common.ui.ImageBindings
import com.bravolor.mobile.layout.content.ContentDetailsViewModel
import com.bravolor.mobile.layout.content.about.ContentAboutViewModel
import com.bravolor.mobile.layout.grid.viewall.GridViewAllViewModel
import com.bravolor.mobile.ui.content.GridViewInfo
import org.koin.core.component.get

/*
 * The names the content-details, about and view-all bindings read, joined to the view-model
 * members that hold the values.
 */

/** Content details header: whether the videos are shown, the toolbar title, and the entity. */
internal val ContentDetailsViewModel.showContentVideos get() = showVideos
internal val ContentDetailsViewModel.toolbarTitle get() = titleToolbar
internal val ContentDetailsViewModel.mediaEntity get() = entity

/** The age group's page background and toolbar colours. */
internal fun ContentDetailsViewModel.backgroundColor(): LiveData<Int> = getBackgroundColor()
internal fun ContentDetailsViewModel.headerColor(): LiveData<Int> = getColor()

/** About screen: the show's title and description, and the age group's page background. */
internal val ContentAboutViewModel.aboutTitle get() = title
internal val ContentAboutViewModel.aboutDescription get() = description
internal val ContentAboutViewModel.backgroundColor: LiveData<Int> get() = get<AgeConfigViewModel>().backgroundPrimaryColor

/** View all: the grid's source and the entity it shows (a topic for the favourite star). */
internal val GridViewAllViewModel.selectedMedia get() = mediaSource
internal fun GridViewInfo.current() = mediaEntity

/** A guest (a session without an account's profiles) must sign in to keep favourites. */
internal fun AuthenticationManager.requiresSignIn() = hasNoProfiles()
internal fun AuthenticationManager.isSignedIn() = !hasNoProfiles()

/** The active profile's session. */
internal val AuthenticationManager.profile get() = sessionData

/** Shows the view only while highlighted (the favourite star needs a signed-in topic grid). */
internal fun ImageBindings.bindHighlight(view: View, highlighted: Boolean) = setViewVisible(view, highlighted)
