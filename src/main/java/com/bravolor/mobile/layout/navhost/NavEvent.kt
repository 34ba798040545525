/*
 * Defines the closed set of navigation events: argument-free objects for simple actions, and
 * classes that carry configuration payloads, a profile or a page id.
 */
package com.bravolor.mobile.layout.navhost

import app.config.AppConfig
import app.model2.GroupUser

/**
 * Because the class is sealed, every subtype is listed here, so any exhaustive when over NavEvent
 * must be updated when one is added.
 */
sealed class NavEvent {

    object Cancel : NavEvent()
    object Back: NavEvent()
    object Dismiss: NavEvent()
    object Skip: NavEvent()
    object Submit: NavEvent()
    object Retry: NavEvent()

    class ShowProfile(val ageUpModal: AppConfig.FeatureSpecificConfigs.AgeUpModal, val profile: GroupUser, val isNewUser: Boolean): NavEvent()
    class ShowDetail(val detail: AppConfig.FeatureSpecificConfigs.ContentBlockingModal.BlockContentModal): NavEvent()
    class ShowResult(val result: AppConfig.NoRegistration.Blocked): NavEvent()
    class ShowItem(val item: AppConfig.FeatureSpecificConfigs.ContentBlockingModal.VideoBlockedModal): NavEvent()

    class OpenPage(val pageId: String): NavEvent()
}
