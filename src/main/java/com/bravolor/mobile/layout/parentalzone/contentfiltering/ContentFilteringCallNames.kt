package com.bravolor.mobile.layout.parentalzone.contentfiltering

import app.config.Tile

/** A row header tile as ContentFilteringDetailsViewModel names it: name is its display text. */
internal fun Tile(title: String, name: String) = Tile(title = title, displayText = name)
