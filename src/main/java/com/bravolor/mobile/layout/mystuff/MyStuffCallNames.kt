package com.bravolor.mobile.layout.mystuff

import app.config.AppConfig
import app.config.Tile

/*
 * The names the My Stuff view model was written with, joined to the members that do the work.
 */

/** A row header tile: topText is its display text, heading its title. */
internal fun Tile(topText: String, heading: String) = Tile(displayText = topText, title = heading)

/** The feature configs, and their content-blocking modal. */
internal val AppConfig.featureSpecific get() = featureSpecificConfigs
internal val AppConfig.FeatureSpecificConfigs.contentBlockingModal get() = contentBlocking
