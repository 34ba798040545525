/*
 * Handles navigation-related updates for one of two fragments chosen by type. For the home
 * fragment, a map of video lists triggers filtering of the first list's videos. After that, it
 * either loads media and attaches the player fragment when views are enabled, or removes any
 * attached player otherwise. For the other fragment, a media id records a deeplink click and
 * navigates to content details, passing the activity's requested orientation as text.
 */
package com.bravolor.mobile.layout.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import analytics3.TrackingEvent
import com.bravolor.mobile.layout.tiktok.ActionNavigateToContentDetailsFragment
import com.bravolor.mobile.layout.tiktok.TiktokFragment
import com.bravolor.sensical.domain.media.models.VideoEntity
import device.isTrue
import tv.sensical.android.R

// type 0 serves a HomeFragment, any other type a TiktokFragment
class HomeNavigationObserver(private val type: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                fragment as HomeFragment
                val entries = value as Map<Int, List<VideoEntity>>
                if(entries.isNotEmpty()) {
                    // Only the first map entry is used, in the map's own iteration order; a
                    // missing list is filtered as an empty one.
                    val list: List<VideoEntity>? = entries.entries.toList().firstOrNull()?.value
                    fragment.sharedViewModel.filterBlockedVideos(list ?: emptyList()).also {
                        if(fragment.isViewEnabled) {
                            // Media is loaded only while no media id is set. It uses the first
                            // video of the filtered list; an empty list gives an empty id.
                            if(fragment.sharedViewModel.mediaId == "") fragment.sharedViewModel.loadMedia(mediaId = fragment.sharedViewModel.videosSource.value?.firstOrNull()?.id ?: "")
                            // The player is added under a fixed tag only if none is present yet.
                            // It is committed at once, so a repeated update finds it and does not
                            // add it twice.
                            if(fragment.parentFragmentManager.findFragmentByTag("PlayerFragment") == null) fragment.parentFragmentManager.beginTransaction().apply {
                                add(R.id.fcvVideoView, fragment.playerFragment, "PlayerFragment")
                                commitNow()
                            }
                        } else fragment.parentFragmentManager.findFragmentByTag("PlayerFragment")?.let { player -> player.parentFragmentManager.beginTransaction().remove(player).commitNow() }
                    }
                }
            }
            else -> {
                fragment as TiktokFragment
                val mediaId = value as String?
                fragment.viewModel.trackEvent(TrackingEvent.PageInteractionEvent.DeeplinkClicked, null)
                // A null id becomes an empty string in the navigation action.
                fragment.findNavController().navigate(ActionNavigateToContentDetailsFragment(null, mediaId ?: "", fragment.requireActivity().requestedOrientation.toString()))
            }
        }
    }
}
