/*
 * Maps one Brightcove asset to a VideoEntity field by field, copying most values directly and
 * replacing absent optional values with an empty string or zero.
 */
package app.brightcove

import app.brightcove2.BrightcoveAsset
import com.bravolor.sensical.domain.media.models.VideoEntity

/**
 * Converts a Brightcove asset (the Playback API video JSON) to a VideoEntity; a plain function value for mapper injection.
 */
object AssetMapper : (BrightcoveAsset) -> VideoEntity {
    /**
     * A null referenceId, episode_key_art_square, media_type, guid or parent_series_id becomes an
     * empty string. The subtitle custom field is written both to the entity and to its
     * CustomFields.
     */
    override fun invoke(asset: BrightcoveAsset): VideoEntity {
        // episode_number is parsed as decimal text. For example, "12" gives 12, while "S1", or a
        // number outside the Int range, gives 0.
        return VideoEntity(
            id = asset.id,
            title = asset.name,
            subtitle = asset.customFields.subtitle,
            imagePath = asset.thumbnail,
            accountId = asset.accountId,
            referenceId = asset.referenceId ?: "",
            description = asset.description,
            longDescription = asset.longDescription,
            duration = asset.duration,
            economics = asset.economics,
            link = asset.link,
            ad_keys = asset.adKeys,
            type = asset.customFields.content_type,
            episodeNumber = asset.customFields.episode_number.toIntOrNull() ?: 0,
            sources = asset.sources.map {
                // Sources convert one to one in list order, so an empty list yields no sources.
                VideoEntity.Source(it.type, it.src, it.vMap, it.duration, it.container, it.codec)
            },
            textTracks = asset.textTracks.map {
                // Text tracks likewise convert element by element and keep their order.
                VideoEntity.TextTracks(it.mimeType, it.default, it.sources, it.src, it.label, it.id, it.kind, it.srcLang)
            },
            customFields = VideoEntity.CustomFields(
                showId = asset.customFields.show_id,
                keyArtHorizontalImagePath = asset.customFields.episodeKeyArtHorizontal,
                keyArtSquareImagePath = asset.customFields.episode_key_art_square ?: "",
                subtitle = asset.customFields.subtitle,
                mediaType = asset.customFields.media_type ?: "",
                seasonId = asset.customFields.season_id,
                guid = asset.customFields.guid ?: "",
                parent_series_id = asset.customFields.parent_series_id ?: ""
            ),
            tags = asset.tags
        )
    }
}
