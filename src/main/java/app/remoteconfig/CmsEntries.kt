package app.remoteconfig

import com.bravolor.sensical.data.control.models.NetworkBaseEntry

/*
 * CMS (Control) payloads besides the metadata: the session, the app assets, pagination, and the
 * entry types that extend NetworkBaseEntry with their own fields.
 */

/** GET session: the session id sent as X-Session, valid until expiresAt (yyyyMMdd'T'HH:mm:ss, London). */
data class CachedConfig(
    val sessionId: String = "",
    val expiresAt: String = "",
)

/** GET asset: the app logo and the avatar badges per age group. */
data class NetworkCollectionItem(
    val appLogo: String = "",
    val avatarBadge2To4: String = "",
    val avatarBadge5To7: String = "",
    val avatarBadge8To10: String = "",
)

data class NetworkPagination(
    val total: Int = 0,
    val offset: Int = 0,
    val count: Int = 0,
)

/** A bottom-menu item: the page it opens and its icons. */
class NetworkMenuItem(
    val actionData: String = "",
    val page: String = "",
    val icon: List<Image> = arrayListOf(),
    val iconSelected: List<Image> = arrayListOf(),
    val iconFocused: List<Image> = arrayListOf(),
) : NetworkBaseEntry()

/** A feed entry. */
class NetworkContent(
    val feedUrl: String = "",
    val signInPrompt: String = "",
    val enabled: Boolean = false,
    val position: Int = 0,
) : NetworkBaseEntry()

/** A page container (a row): its playlist, the Firestore collection and the item counts. */
class NetworkContainer(
    val autoPlay: Boolean = false,
    val shuffle: Boolean = false,
    val playlistId: String = "",
    val pageIndex: Int = -1,
    val fsCollectionName: String = "",
    val itemCount: String = "",
    val itemLimit: String = "",
) : NetworkBaseEntry()

/** A feature card. */
class NetworkFeatureEntry(
    val subtitle: String = "",
    val imageUri: String = "",
) : NetworkBaseEntry()

/** An entry of a plain list. */
class NetworkListEntry : NetworkBaseEntry()

/** The sponsored welcome modal / sponsored tile. */
class SponsoredNetworkEntry(
    val buttonText: String = "",
    val buttonDismissText: String = "",
    val ctaDeeplinkUrl: String = "",
    val sponsorText: String = "",
    val buttonActionText: String = "",
    val sponsorPlaylistId: String = "",
    val imageLabel: String = "",
    val sponsoredAdsTile: String = "",
    val sponsorLogoUrl: String = "",
    val isButtonVisible: Boolean = false,
    val isDismissible: Boolean = false,
    val isTileEnabled: Boolean = false,
) : NetworkBaseEntry()

/** The welcome text blocks. */
data class WelcomeEntry(
    val textBlocksIds: List<String> = emptyList(),
    val title: String = "",
    val body: String = "",
)

/** One tile of the welcome age selector (an age group the guest can pick). */
data class WelcomeAgeSelectorItem(
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val ageGroup: Int = 0,
    val buttonText: String = "",
    val isSelected: Boolean = false,
)
