/*
 * Describes the app's configuration as one tree of nested data classes under AppConfig, and every
 * class in it implements Serializable so the whole tree can be serialized as a single object. Most
 * sections give every field a default, so they can be built with no arguments. IdentityApi,
 * CustomDataApi, OidcApi and LearningReportsConfig have no defaults and need every value supplied.
 * PlaybackApi also builds request URLs: it joins its base url with an endpoint path, adds query
 * text and fills in the {{accountId}} and {{videoId}} placeholders. ageGroupBadge is the only var
 * in the tree, and AgeConfig's companion offers a copy-based way to change it.
 */
package app.config

import java.io.Serializable

/**
 * Contains every configuration needed for the app.
 *
 */
class AppConfig(
    val ageGroupConfig: AgeGroupConfig,
    val apiIdentityEndpoint: IdentityApi,
    val apiPlaybackEndpoint: PlaybackApi,
    val customDataApi: CustomDataApi,
    val apiOidc: OidcApi,
    val menuEntryId: String,
    val mainLogoUri: String,
    val secondaryLogoUri: String,
    val whiteLogoUri: String,
    val onboardingEntryId: String,
    val sensicalTvConfig: SensicalTvConfig,
    val requireEmailVerification: Boolean,
    val privacyPolicyUrl: String,
    val childrenPrivacyPolicyUrl: String,
    val faqUrl: String,
    val helpUrl: String,
    val termsOfServiceUrl: String,
    val sensicalBenefitsUrl: String,
    val isBackgroundVideoEnabled: Boolean,
    val learningReportsConfig: LearningReportsConfig,
    val geoBlocking: GeoBlocking,
    val appVersionBlocking: AppVersionBlocking,
    val noRegistration: NoRegistration,
    val podcast: Podcast,
    val fireTVConfig: FireTVConfig,
    val featureSpecificConfigs: FeatureSpecificConfigs
) : Serializable {

    /** Premium flag read by the home screen; the CMS metadata carries none, so it is false. */
    val isPremium: Boolean get() = false

    /**
     * Base url plus one Endpoint per identity operation; with no defaults, all sixteen endpoints
     * must be given at construction.
     */
    data class IdentityApi(
        val url: String,
        val endpoints: Endpoints
    ) : Serializable {
        data class Endpoints(
            val processStep: Endpoint,
            val onboardUser: Endpoint,
            val login: Endpoint,
            val logout: Endpoint,
            val getCurrentUser: Endpoint,
            val getGroup: Endpoint,
            val getAllUsers: Endpoint,
            val createChildProfile: Endpoint,
            val deleteChildProfile: Endpoint,
            val passwordRecovery: Endpoint,
            val resendEmail: Endpoint,
            val updateChildProfile: Endpoint,
            val updatePassword: Endpoint,
            val switchSession: Endpoint,
            val updateUserAttributes: Endpoint,
            val deleteParentAccount: Endpoint
        ) : Serializable
    }

    /**
     * Four create/delete/get/update endpoints under one base url; every field is required.
     */
    data class CustomDataApi(
        val url: String,
        val endpoints: Endpoints
    ) : Serializable {
        data class Endpoints(
            val createCustomData: Endpoint,
            val deleteCustomData: Endpoint,
            val getCustomData: Endpoint,
            val updateCustomData: Endpoint
        ) : Serializable
    }

    /**
     * Besides its endpoints, carries oidcClientId in a separate ExtraParams, which the caller must
     * supply.
     */
    data class OidcApi(
        val url: String,
        val endpoints: Endpoints,
        val extraParams: ExtraParams
    ) : Serializable {
        data class Endpoints(
            val approveCode: Endpoint,
            val getDeviceCode: Endpoint,
            val isCodeValidated: Endpoint,
            val verifyCode: Endpoint
        ) : Serializable

        data class ExtraParams(
            val oidcClientId: String
        ) : Serializable
    }

    /**
     * Every field defaults, so PlaybackApi() holds an empty url, default Endpoint() values and an
     * empty accountId and policyKey. The URL builders below then work only with whatever those
     * defaults contain.
     */
    data class PlaybackApi(
        val url: String = "",
        val endpoints: Endpoints = Endpoints(),
        val extraParams: ExtraParams = ExtraParams(),
        val headers: Headers = Headers()
    ) : Serializable {
        /**
         * Paths used by the builders below: getAsset for single videos, getPlaylist for playlists,
         * search for every query-based URL.
         */
        data class Endpoints(
            val getAsset: Endpoint = Endpoint(),
            val getPlaylist: Endpoint = Endpoint(),
            val search: Endpoint = Endpoint()
        ) : Serializable

        /**
         * The accountId here replaces {{accountId}} in every URL this class builds.
         */
        data class ExtraParams(
            val accountId: String = ""
        ) : Serializable

        /**
         * policyKey is not used by any builder in this class; it is only carried along with the
         * other playback settings.
         */
        data class Headers(
            val policyKey: String = ""
        ) : Serializable

        /**
         * Placeholder replacement runs on the whole string after concatenation, so the text in
         * referenceId is searched too. With url "U", search path "/a/{{accountId}}/s", accountId
         * "7" and referenceId "x", the result is "U/a/7/s?q=reference_id:x"; referenceId is not
         * URL-encoded.
         */
        fun getReferenceUrl(referenceId: String) = "$url${endpoints.search.path}?q=reference_id:${referenceId}"
            .replace("{{accountId}}", extraParams.accountId)

        /**
         * accountId is replaced first, then mediaId is put in place of {{videoId}}. If the
         * getAsset path has no {{videoId}}, mediaId does not appear in the result at all.
         */
        fun getVideoUrl(mediaId: String) = "$url${endpoints.getAsset.path}"
            .replace("{{accountId}}", extraParams.accountId)
            .replace("{{videoId}}", mediaId)

        /**
         * Same as getVideoUrl, but a fixed ad_config_id query parameter is appended before the
         * placeholders are replaced.
         */
        fun getAdVideoUrl(mediaId: String) = "$url${endpoints.getAsset.path}?ad_config_id=YOUR_AD_CONFIG_ID"
            .replace("{{accountId}}", extraParams.accountId)
            .replace("{{videoId}}", mediaId)

        /**
         * Works like getReferenceUrl, but with season_id as the queried field.
         */
        fun getSeasonUrl(seasonId: String) = "$url${endpoints.search.path}?q=season_id:${seasonId}"
            .replace("{{accountId}}", extraParams.accountId)

        /**
         * Unlike the other builders, this one replaces {{accountId}} only in url plus path, before
         * playlistId and the query are appended, so neither of those is ever changed. Pairs are
         * appended raw, in the map's iteration order.
         */
        fun buildPlaylistUrl(playlistId: String, queryParams: Map<String, String>): String {
            val queryParam = StringBuilder()
            queryParams.forEach { (key, value) ->
                queryParam.append(if (queryParam.isEmpty()) "?" else "&")
                queryParam.append("$key=$value")
            }

            // With path "/a/{{accountId}}/p", accountId "7" and playlistId "pl", the result is
            // "U/a/7/p/pl" followed by any query text.
            return "$url${endpoints.getPlaylist.path}"
                .replace("{{accountId}}", extraParams.accountId) + "/$playlistId" + queryParam
        }

        /**
         * Each map entry becomes a term "%2B:key:value", which is the URL-encoded "+" prefix, and
         * terms are joined by "%20", an encoded space. Keys and values themselves are not encoded.
         * With {tags=music} and the defaults, the result ends
         * "?q=%2B:tags:music&limit=15&sort=reference_id". An empty map still emits "?q=" with
         * nothing after it.
         */
        fun buildSearchUrl(
            queryParams: Map<String, String> = mutableMapOf(), limit: Int = 15, sort: String = "reference_id"
        ): String {
            // The base is placeholder-filled before any query text is added, so search values are
            // never rewritten.
            val queryParam = StringBuilder()
                .append("$url${endpoints.search.path}".replace("{{accountId}}", extraParams.accountId))

            var queryParamPath = ""
            queryParams.forEach { (key, value) ->
                if (queryParamPath.isNotEmpty()) {
                    queryParamPath += "%20"
                }
                queryParamPath += "%2B:$key:$value"
            }

            return queryParam.append("?q=$queryParamPath")
                .append("&limit=$limit")
                .append("&sort=")
                .append(sort)
                .toString()
        }

        /**
         * Builds q from bare "order:item" terms with no "%2B" prefix and no sort parameter. For
         * order "id", list ["1","2"] and limit 2 it ends "?q=id:1%20id:2&limit=2". An empty list
         * leaves "?q=" empty, and items are not encoded.
         */
        fun buildListUrl(
            order: String = "id", list: List<String> = listOf(), limit: Int = 15
        ): String {
            val queryParam = StringBuilder()
                .append("$url${endpoints.search.path}".replace("{{accountId}}", extraParams.accountId))

            var queryParamPath = ""
            list.forEach {
                if (queryParamPath.isNotEmpty()) {
                    queryParamPath += "%20"
                }
                queryParamPath += "$order:$it"
            }

            return queryParam.append("?q=$queryParamPath")
                .append("&limit=$limit")
                .append("")
                .toString()
        }
    }

    /**
     * One AgeConfig for each of three fixed age groups; each defaults to an all-default AgeConfig.
     */
    data class AgeGroupConfig(
        val configurations2Up: AgeConfig = AgeConfig(),
        val configurations5Up: AgeConfig = AgeConfig(),
        val configurations8Up: AgeConfig = AgeConfig()
    ) : Serializable {
        /**
         * ageGroupBadge is a var and is part of the primary constructor. Assigning it directly
         * therefore changes the object's equals and hashCode, and the change is seen by every
         * holder of that instance.
         */
        data class AgeConfig(
            val colorScheme: ColorScheme = ColorScheme(),
            val logoUri: String = "",
            val liveStreamLogoUri: String = "",
            val tileRounded: Boolean = false,
            val benefitsCopy: String = "",
            val ageGroupValue: Int = 0,
            val maxAge: Int = 0,
            val minAge: Int = 0,
            val noRegistrationConfig: NoRegistrationConfig = NoRegistrationConfig(),
            var ageGroupBadge: String = "",
            val menuEntryId: String = "",
            val isTikTokEnabled: Boolean = false,
            val welcomeModals: String? = null
        ) : Serializable {
            /**
             * withAgeGroupBadge leaves the passed config untouched. Its colorScheme and
             * noRegistrationConfig are shared with the copy, but their fields are all val, so
             * neither object can change them through the other.
             */
            companion object {
                /** A copy of config showing the given age-group badge image. */
                fun withAgeGroupBadge(config: AgeConfig, badge: String): AgeConfig = config.copy(ageGroupBadge = badge)
            }

            // -1 is opaque white (0xFFFFFFFF)
            data class ColorScheme(
                val backgroundPrimary: Int = -1,
                val swimlaneTitle: Int = -1,
                val toolbarPrimary: Int = -1
            ) : Serializable

            /**
             * availableForNonReg defaults to true, unlike the other Boolean defaults in this file,
             * which are false. An all-default config therefore counts as available.
             */
            data class NoRegistrationConfig(
                val analytics: Analytics = Analytics(),
                val availableForNonReg: Boolean = true,
                val info1: String = "",
                val info2: String = "",
                val info3: String = "",
                val name: String = ""
            ) : Serializable {
                /**
                 * The three analytics ids default to empty strings when not configured.
                 */
                data class Analytics(
                    val groupId: String = "",
                    val parentId: String = "",
                    val userId: String = ""
                ) : Serializable
            }
        }
    }

    /**
     * Every TV activation and sign-in value is a string that defaults to empty.
     */
    data class SensicalTvConfig(
        val activateUrl: String = "",
        val logoUri: String = "",
        val qrCodeUri: String = "",
        val activateSignInUrl: String = "",
        val qrCodeSignInUri: String = ""
    ) : Serializable

    /**
     * No defaults here: both message blocks and the reminder text must be supplied. newSubscriber
     * reuses the EmptyMessage shape.
     */
    data class LearningReportsConfig(
        val emptyMessage: EmptyMessage,
        val newSubscriber: EmptyMessage,
        val reminder: String
    ) : Serializable {
        data class EmptyMessage(val subtitle: String, val title: String, val image: String) : Serializable
    }

    /**
     * By default the app is not geo-blocked and the title and description are empty.
     */
    data class GeoBlocking(
        val isGeoBlocked: Boolean = false,
        val geoBlockedDescription: String = "",
        val geoBlockedTitle: String = ""
    ) : Serializable

    /**
     * Separate version rules for Fire TV and mobile, each defaulting to an all-empty
     * AppVersionInfo.
     */
    data class AppVersionBlocking(
        val appVersionFireTv: AppVersionInfo = AppVersionInfo(),
        val appVersionMobile: AppVersionInfo = AppVersionInfo()
    ) : Serializable {
        /**
         * minimumAllowedAppVersion is kept as a string, and nothing in this class compares it
         * against a running version. hasToUpdate defaults to false.
         */
        data class AppVersionInfo(
            val appMarketUrl: String = "",
            val appVersionNotAllowedErrorDescription: String = "",
            val appVersionNotAllowedErrorTitle: String = "",
            val minimumAllowedAppVersion: String = "",
            val hasToUpdate: Boolean = false
        ) : Serializable
    }

    /**
     * Three Blocked screens plus the age-selector modal flags and the three limits, all of which
     * default to 0.
     */
    data class NoRegistration(
        val contentBlockingBlocked: Blocked = Blocked(),
        val favoritesBlocked: Blocked = Blocked(),
        val parentZoneBlocked: Blocked = Blocked(),
        val showAgeSelectorInfoModalMobile: Boolean = false,
        val showAgeSelectorInfoModalTv: Boolean = false,
        val bookmarksLimit: Int = 0,
        val favoritesLimit: Int = 0,
        val recentlyWatchedLimit: Int = 0
    ) : Serializable {
        /**
         * Text and image for a single blocked-feature screen; every field defaults to empty.
         */
        data class Blocked(
            val cta: String = "",
            val title: String = "",
            val info1: String = "",
            val info2: String = "",
            val info3: String = "",
            val imageUrl: String = ""
        ) : Serializable
    }

    /**
     * Ads default to off and the cover parameter string to empty.
     */
    data class Podcast(val adsEnabled: Boolean = false, val imgixParamsForCover: String = "") : Serializable

    /**
     * Both Fire TV values default to 0; homeBackgroundPlaybackWait is a Long.
     */
    data class FireTVConfig(
        val homeBackgroundPlaybackWait: Long = 0,
        val initialSwimlanesToLoad: Int = 0
    ) : Serializable

    /**
     * Each nested group defaults to its all-empty instance. The two welcome age selector values
     * are plain strings.
     */
    data class FeatureSpecificConfigs(
        val guestModeDataSyncUp: GuestModeDataSyncUp = GuestModeDataSyncUp(),
        val deepLinks: Deeplinks = Deeplinks(),
        val contentBlocking: ContentBlockingModal = ContentBlockingModal(),
        val ageUp: AgeUpModal = AgeUpModal(),
        val welcomeAgeSelector: String = "",
        val authenticatedWelcomeAgeSelector: String = ""
    ) : Serializable {
        /**
         * Holds the confirmation modal text for syncing guest recently-watched data.
         */
        data class GuestModeDataSyncUp(
            val recentlyWatchedSyncUpConfirmationModal: RecentlyWatchedSyncUpConfirmationModal = RecentlyWatchedSyncUpConfirmationModal()
        ) : Serializable {
            /**
             * Yes/no button labels, title and description; all empty by default.
             */
            data class RecentlyWatchedSyncUpConfirmationModal(
                val ctaNo: String = "",
                val ctaYes: String = "",
                val description: String = "",
                val title: String = ""
            ) : Serializable
        }

        /**
         * Deep-link texts, currently holding only the TikTok section.
         */
        data class Deeplinks(
            val tikTok: TikTok = TikTok()
        ) : Serializable {
            data class TikTok(
                val notAvailableDialog: NotAvailableDialog = NotAvailableDialog()
            ) : Serializable{
                /**
                 * Text for the dialog shown when a TikTok deep link is not available.
                 */
                data class NotAvailableDialog(
                    val cta: String = "",
                    val title: String = ""
                ) : Serializable
            }
        }

        /**
         * Groups every content-blocking modal and screen text, each defaulting to an empty
         * instance.
         */
        data class ContentBlockingModal(
            val allowContentModal: AllowContentModal = AllowContentModal(),
            val blockContentModal: BlockContentModal = BlockContentModal(),
            val blockedVideoText: String = "",
            val blockedWholePlaylistImage: String = "",
            val parentPinModal: ParentPinModal = ParentPinModal(),
            val parentZoneScreen: ParentZoneScreen = ParentZoneScreen(),
            val videoBlockedModal: VideoBlockedModal = VideoBlockedModal()
        ) : Serializable {
            data class AllowContentModal(
                val ctaAllowContent: String = "",
                val ctaCancel: String = "",
                val description: String = "",
                val title: String = ""
            ) : Serializable

            /**
             * Two distinct block actions, one for a whole show's videos and one for a single
             * video, plus a cancel label.
             */
            data class BlockContentModal(
                val ctaBlockShowVideos: String = "",
                val ctaBlockVideo: String = "",
                val ctaCancel: String = "",
                val description: String = "",
                val title: String = ""
            ) : Serializable

            data class ParentPinModal(
                val description: String = "",
                val descriptionAtBottom: String = "",
                val title: String = ""
            ) : Serializable

            /**
             * Labels for the parent zone screen, with separate texts for when blocked content
             * exists and when none does.
             */
            data class ParentZoneScreen(
                val blockedContentDescription: String = "",
                val blockedContentTitle: String = "",
                val blockedShowsTitle: String = "",
                val blockedVideosTitle: String = "",
                val hideContentIconDescription: String = "",
                val hideContentIconTitle: String = "",
                val noBlockedContentDescription: String = "",
                val noBlockedContentTitle: String = "",
                val profileSelectionTitle: String = ""
            ) : Serializable

            data class VideoBlockedModal(
                val ctaClose: String = "",
                val description: String = "",
                val title: String = ""
            ) : Serializable
        }

        /**
         * Age-up texts, split by whether the birth month is current or has passed, each holding
         * separate kid and parent copy.
         */
        data class AgeUpModal(
            val afterBirthMonth: AfterBirthMonthModal = AfterBirthMonthModal(),
            val commonAgeUpModal: CommonAgeUpModal = CommonAgeUpModal(),
            val duringBirthMonth: DuringBirthMonthModal = DuringBirthMonthModal()
        ) : Serializable {
            data class AfterBirthMonthModal(
                val kidsModalBody: String = "",
                val kidsModalTitle: String = "",
                val parentsModalBody: String = "",
                val parentsModalTitle: String = ""
            ) : Serializable

            /**
             * Button labels shared by both age-up modal variants.
             */
            data class CommonAgeUpModal(
                val moreCta: String = "",
                val watchCta: String = ""
            ) : Serializable

            data class DuringBirthMonthModal(
                val kidsModalBody: String = "",
                val kidsModalTitle: String = "",
                val parentsModalBody: String = "",
                val parentsModalTitle: String = ""
            ) : Serializable
        }
    }
}
