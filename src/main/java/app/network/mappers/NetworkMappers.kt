/*
 * Bundles the converters that turn remote configuration and feed payloads into the app's models:
 * metadata, assets, tiles, menus, content feeds, playlists, text blocks, feature entries and
 * welcome screens. The constructor takes each converter and exposes it unchanged as a public
 * read-only property, so a caller builds one instance and then picks the converter it needs by
 * property. Six of them turn a nullable NetworkEntries page into a nullable PagedEntries page; the
 * rest map single items, whole configurations or a text block list.
 */
package app.network.mappers

import app.config.AppConfig
import app.config.AssetsConfig
import app.config.FeedContent
import app.config.GlobalMenuItem
import app.config.NavigationItem
import app.config.PagedEntries
import app.config.PlaylistContent
import app.config.SponsoredTile
import app.config.SubtitleTile
import app.config.Tile
import app.config.TextBlocksList
import app.config.WelcomeAgeSelector
import app.config.WelcomeAgeSelectorItemModel
import app.remoteconfig.NetworkCollectionItem
import app.remoteconfig.NetworkContainer
import app.remoteconfig.NetworkContent
import app.remoteconfig.NetworkFeatureEntry
import app.remoteconfig.NetworkMenuItem
import app.remoteconfig.NetworkMetadata
import app.remoteconfig.SponsoredNetworkEntry
import app.remoteconfig.WelcomeAgeSelectorItem
import app.remoteconfig.WelcomeEntry
import com.bravolor.sensical.data.control.models.NetworkBaseEntry
import com.bravolor.sensical.data.control.models.NetworkEntries
import com.bravolor.sensical.data.control.models.NetworkGlobalMenu
import com.bravolor.sensical.data.control.models.NetworkWelcomeAgeSelector
import functions.Consumer

class NetworkMappers(

     makeMetadataMapper: Consumer<NetworkMetadata, AppConfig?>,
     makeAssetsMapper: Consumer<NetworkCollectionItem, AssetsConfig?>,
     makeEntriesMapper: Consumer<NetworkEntries<NetworkBaseEntry?>?, PagedEntries<Tile?>?>,
     makeEntryMapper: Consumer<NetworkBaseEntry?, Tile?>,

     makeGlobalMenuMapper: Consumer<NetworkEntries<NetworkGlobalMenu?>?, PagedEntries<GlobalMenuItem?>?>,
     makeGlobalMenuItemMapper: Consumer<NetworkEntries<NetworkMenuItem?>?, PagedEntries<NavigationItem?>?>,

     makeContentMapper: Consumer<NetworkEntries<NetworkContent?>?, PagedEntries<FeedContent?>?>,
     makeContainerMapper: Consumer<NetworkEntries<NetworkContainer?>?, PagedEntries<PlaylistContent?>?>,

     makeTextBlocksMapper: Consumer<NetworkEntries<WelcomeEntry?>?, TextBlocksList?>,

     makeFeatureEntry: Consumer<NetworkEntries<NetworkFeatureEntry?>?, PagedEntries<SubtitleTile?>?>,

     makeWelcomeModalMapper: Consumer<SponsoredNetworkEntry?, SponsoredTile?>,
     makeWelcomeAgeSelectorMapper: Consumer<NetworkWelcomeAgeSelector?, WelcomeAgeSelector?>,
     makeWelcomeAgeSelectorItemMapper: Consumer<WelcomeAgeSelectorItem?, WelcomeAgeSelectorItemModel?>
)
{
     /**
      * Metadata and asset inputs are non-null types, unlike every other converter's input; all
      * outputs stay nullable.
      */
     val metadataMapper: Consumer<NetworkMetadata, AppConfig?> = makeMetadataMapper
     val assetsMapper: Consumer<NetworkCollectionItem, AssetsConfig?> = makeAssetsMapper
     val entriesMapper: Consumer<NetworkEntries<NetworkBaseEntry?>?, PagedEntries<Tile?>?> = makeEntriesMapper
     /**
      * Maps a single entry, while entriesMapper above maps a whole page of them.
      */
     val entryMapper: Consumer<NetworkBaseEntry?, Tile?> = makeEntryMapper

     val globalMenuMapper: Consumer<NetworkEntries<NetworkGlobalMenu?>?, PagedEntries<GlobalMenuItem?>?> = makeGlobalMenuMapper
     val globalMenuItemMapper: Consumer<NetworkEntries<NetworkMenuItem?>?, PagedEntries<NavigationItem?>?> = makeGlobalMenuItemMapper

     val contentMapper: Consumer<NetworkEntries<NetworkContent?>?, PagedEntries<FeedContent?>?> = makeContentMapper
     val containerMapper: Consumer<NetworkEntries<NetworkContainer?>?, PagedEntries<PlaylistContent?>?> = makeContainerMapper

     /**
      * Takes a page of welcome entries but produces one TextBlocksList rather than a paged result.
      */
     val textBlocksMapper: Consumer<NetworkEntries<WelcomeEntry?>?, TextBlocksList?> = makeTextBlocksMapper

     /**
      * Filled from makeFeatureEntry; turns feature entries into a page of SubtitleTile items.
      */
     val featureEntryMapper: Consumer<NetworkEntries<NetworkFeatureEntry?>?, PagedEntries<SubtitleTile?>?> = makeFeatureEntry

     /**
      * Maps one sponsored entry to a SponsoredTile rather than a page.
      */
     val welcomeModalMapper: Consumer<SponsoredNetworkEntry?, SponsoredTile?> = makeWelcomeModalMapper
     /**
      * The age selector and its items have separate converters, one for the selector as a whole
      * and one per item.
      */
     val welcomeAgeSelectorMapper: Consumer<NetworkWelcomeAgeSelector?, WelcomeAgeSelector?> = makeWelcomeAgeSelectorMapper
     val welcomeAgeSelectorItemMapper: Consumer<WelcomeAgeSelectorItem?, WelcomeAgeSelectorItemModel?> = makeWelcomeAgeSelectorItemMapper
}
