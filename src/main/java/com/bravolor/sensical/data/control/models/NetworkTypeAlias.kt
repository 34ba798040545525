/*
 * Lists the node type names the control data uses, so Gson can read and write each constant as the
 * exact string in its b_2 annotation. A string that matches no constant is not mapped to OTHER.
 * Gson leaves the field null instead.
 */
package com.bravolor.sensical.data.control.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
enum class NetworkTypeAlias {
    @b_2("container")
    CONTAINER,

    @b_2("page")
    PAGE,

    @b_2("item")
    ITEM,

    @b_2("menu")
    MENU,

    /**
     * The strings must match byte for byte: "menu-item" has a hyphen while "iconmenuitem" has
     * none.
     */
    @b_2("menu-item")
    MENU_ITEM,

    @b_2("iconmenuitem")
    ICON_MENU_ITEM,

    @b_2("other")
    OTHER,

    @b_2("page-home")
    PAGE_HOME,
    @b_2("page-live-tv")
    PAGE_LIVE_TV,
    @b_2("page-my-stuff")
    PAGE_MY_STUFF,
    @b_2("page-topic-box")
    PAGE_TOPIC_BOX,
    @b_2("page-find")
    PAGE_FIND,
    @b_2("page-webview")
    PAGE_WEB,
    @b_2("container-hero")
    CONTAINER_HERO,
    @b_2("container-ovp-playlist")
    CONTAINER_OVP_PLAYLIST,
    @b_2("container-recently-watched")
    CONTAINER_RECENTLY_WATCHED,
    @b_2("container-shows")
    CONTAINER_SHOWS,
    @b_2("container-topics")
    CONTAINER_TOPICS,
    @b_2("swimlane-sponsor")
    SWIMLANE_SPONSOR,
    @b_2("special-playlist-item")
    SPECIAL_PLAYLIST_ITEM,
}
