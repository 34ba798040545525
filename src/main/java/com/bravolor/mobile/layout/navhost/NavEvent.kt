package com.bravolor.mobile.layout.navhost

import model.ContentItem
import app.model2.GroupUser

/**
 * The parameterless events are singletons. The payload events are plain classes, so two of them
 * are equal only when they are the same instance.
 */
sealed class NavEvent {

    object Cancel : NavEvent()
    object Back: NavEvent()
    object Dismiss: NavEvent()
    object Skip: NavEvent()
    object Submit: NavEvent()
    object Retry: NavEvent()

    class ShowProfile(val account: ContentItem.FeatureSpecificConfigs.AgeUpModal, val profile: GroupUser, val isNewUser: Boolean): NavEvent()
    class ShowDetail(val detail: ContentItem.FeatureSpecificConfigs.NoRegistration.BlockContentModal): NavEvent()
    class ShowResult(val result: ContentItem.FeatureSpecificConfigs.NoRegistration.BlockedSection): NavEvent()
    class ShowItem(val item: ContentItem.Video.VideoBlockedModal): NavEvent()

    class OpenPage(val pageId: String): NavEvent()
}
