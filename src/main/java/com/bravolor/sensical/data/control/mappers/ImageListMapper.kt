/*
 * Converts network images to tile images one by one, in order, through
 * NetworkEntryMapper.mapImage.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.Tile
import com.bravolor.sensical.data.control.models.NetworkBaseEntry

object ImageListMapper : (List<NetworkBaseEntry.Image>) -> List<Tile.Image> {
    /**
     * The 10 is only the starting capacity, so longer lists still fit and an empty input gives an
     * empty list.
     */
    override fun invoke(networkListImages: List<NetworkBaseEntry.Image>) = ArrayList<Tile.Image>(10).also {  outers ->
        networkListImages.forEach { inner ->
            outers.add(NetworkEntryMapper.mapImage(inner))
        }
    }
}
