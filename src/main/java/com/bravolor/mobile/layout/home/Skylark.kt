package com.bravolor.mobile.layout.home

/**
 * Home container templates, by the tile template code the CMS container mapper gives them
 * (hero 4, videos 13, Rails 1 = recently watched, Shows 14, stickers 15).
 */
enum class Skylark(val value: Int) {
    HEROES(4),
    VIDEOS(13),
    RECOMMENDED(1),
    SHOWS(14),
    STICKERS(15)
}
