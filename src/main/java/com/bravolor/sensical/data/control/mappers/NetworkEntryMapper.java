/*
 * Converts network entry models into tile models. Image fields are copied straight across.
 * Metadata is copied with its type alias and entry alias turned into int codes by two separate
 * tables.
 */
package com.bravolor.sensical.data.control.mappers;

import app.config.Tile;

import com.bravolor.sensical.data.control.models.NetworkBaseEntry;
import com.bravolor.sensical.data.control.models.NetworkTypeAlias;

import java.util.List;

public final class NetworkEntryMapper {

    /**
     * Passes name, size, URL, MIME type and id in that order, which must match the Tile.Image
     * constructor.
     */
    public static final Tile.Image mapImage(NetworkBaseEntry.Image networkImage) {
        return new Tile.Image(
                networkImage.getFileName(),
                networkImage.getSize(),
                networkImage.getFileUrl(),
                networkImage.getMimeType(),
                networkImage.getFileId()
        );
    }

    /**
     * Type alias and entry alias come from different fields and go through different tables, so
     * ICON_MENU_ITEM gives 7 as a type alias but 6 as an entry alias.
     */
    public static final Tile.Metadata mapMetadata(NetworkBaseEntry.Metadata networkMetadata) {
        return new Tile.Metadata(
                networkMetadata.getId(),
                networkMetadata.getTypeId(),
                networkMetadata.getTypeTags(),
                mapTypeAlias(networkMetadata.getTypeAlias()),
                mapEntryAlias(networkMetadata.getEntryAlias()),
                networkMetadata.getPublishedFrom()
        );
    }

    private static final int mapTypeAlias(final NetworkTypeAlias alias) {
        // a missing alias maps to the default type
        if (alias == null) {
            return 7;
        }
        // Switching on a null enum reference throws NullPointerException, which is why null is
        // handled first.
        switch (alias) {
            case CONTAINER:
                return 1;
            case PAGE:
                return 2;
            case ITEM:
                return 3;
            case MENU:
                return 4;
            case MENU_ITEM:
                return 5;
            case PAGE_HOME:
                return 8;
            case PAGE_LIVE_TV:
                return 9;
            case PAGE_MY_STUFF:
                return 10;
            case PAGE_TOPIC_BOX:
                return 11;
            case PAGE_FIND:
                return 12;
            case PAGE_WEB:
                return 13;
            case CONTAINER_HERO:
                return 14;
            case CONTAINER_OVP_PLAYLIST:
                return 15;
            case CONTAINER_RECENTLY_WATCHED:
                return 16;
            case CONTAINER_SHOWS:
                return 17;
            case CONTAINER_TOPICS:
                return 18;
            case SWIMLANE_SPONSOR:
                return 19;
            case SPECIAL_PLAYLIST_ITEM:
                return 20;
            // Aliases without a case here, including ICON_MENU_ITEM, also get 7; no alias produces
            // 6.
            default: return 7;
        }
    }

    /**
     * Uses identity checks, so null falls through to 7 without a guard; the only results are 5, 6
     * and 7.
     */
    private static final int mapEntryAlias(final NetworkTypeAlias alias) {
        if (alias == NetworkTypeAlias.MENU_ITEM) {
            return 5;
        } else if (alias == NetworkTypeAlias.ICON_MENU_ITEM) {
            return 6;
        }

        return 7;
    }
}
