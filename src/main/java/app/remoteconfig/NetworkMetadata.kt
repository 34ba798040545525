/*
 * Describes the remote app configuration as a tree of immutable Kotlin data classes that Gson
 * fills from JSON. The root NetworkMetadata holds API endpoint groups, age-group styling, blocking
 * rules, legal links and feature copy. Each property carries b_2, the imported alias of Gson's
 * SerializedName, so the JSON key can differ from the Kotlin name. Every constructor parameter in
 * every class has a default, so Kotlin emits a no-argument constructor that Gson uses; a key
 * missing from the JSON then keeps its default. NetworkMetadata() alone therefore yields a
 * complete default tree.
 */
package app.remoteconfig

import app.config.Endpoint
import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class for the structure of the app config
 */
data class NetworkMetadata(
    @b_2("ageGroupConfig")
    val ageGroupConfig: AgeGroupConfig = AgeGroupConfig(),
    @b_2("apiIdentityEndpoint")
    val apiIdentityEndpoint: IdentityApi = IdentityApi(),
    @b_2("apiPlaybackEndpoint")
    val apiPlaybackEndpoint: PlaybackApi = PlaybackApi(),
    @b_2("apiCustomFieldsEndpoint")
    val customDataEndpoint: CustomDataApi = CustomDataApi(),
    @b_2("apiOidcEndpoint")
    val apiOidc: OidcApi = OidcApi(),
    @b_2("isBackgroundVideoEnabled")
    val isBackgroundVideoEnabled: Boolean = false,
    @b_2("mainMenuEntryId")
    val menuEntryId: String = "",
    @b_2("mainLogoUri")
    val mainLogoUri: String = "",
    @b_2("secondaryLogoUri")
    val secondaryLogoUri: String = "",
    @b_2("whiteLogoUri")
    val whiteLogoUri: String = "",
    @b_2("onboardingEntryId")
    val onboardingEntryId: String = "",
    @b_2("sensicalTvConfig")
    val sensicalTvConfig: SensicalTvConfig = SensicalTvConfig(),
    @b_2("requireEmailVerification")
    val requireEmailVerification: Boolean = false,
    @b_2("privacyPolicyUrl")
    val privacyPolicyUrl: String = "",
    @b_2("faqUrl")
    val faqUrl: String = "",
    @b_2("helpUrl")
    val helpUrl: String = "",
    @b_2("termsOfServiceUrl")
    val termsOfServiceUrl: String = "",
    @b_2("sensicalBenefitsUrl")
    val sensicalBenefitsUrl: String = "",
    @b_2("learningReportsConfig")
    val learningReportsConfig: LearningReportsConfig = LearningReportsConfig(),
    @b_2("childrenPrivacyPolicyUrl")
    val childrenPrivacyPolicyUrl: String = "",
    @b_2("geoBlocking")
    val geoBlocking: GeoBlocking = GeoBlocking(),
    @b_2("appVersionBlocking")
    val appVersionBlocking: AppVersionBlocking = AppVersionBlocking(),
    @b_2("noRegistration")
    val noRegistration: NoRegistration = NoRegistration(),
    @b_2("podcasts")
    val podcast: Podcast = Podcast(),
    @b_2("platformSpecificConfigs")
    val platformConfigs: PlatformConfig = PlatformConfig(),
    @b_2("featureSpecificConfigs")
    val featureSpecificConfigs: FeatureSpecificConfigs = FeatureSpecificConfigs(),
) {
    // Identity service settings pair one base url with a set of named endpoint entries. A missing
    // "endpoints" object falls back to Endpoints(), whose entries are each built by Endpoint().
    data class IdentityApi(
        @b_2("url")
        val url: String = "",
        @b_2("endpoints")
        val endpoints: Endpoints = Endpoints(),
    ) {
        /**
         * Each property maps one JSON key of the same name to an Endpoint, covering account,
         * child-profile, session and password calls. Gson skips JSON keys with no matching field,
         * so a new call needs its own property with its own b_2 key.
         */
        data class Endpoints(
            @b_2("processStep")
            val processStep: Endpoint = Endpoint(),
            @b_2("onboardUser")
            val onboardUser: Endpoint = Endpoint(),
            @b_2("login")
            val login: Endpoint = Endpoint(),
            @b_2("getCurrentUser")
            val getCurrentUser: Endpoint = Endpoint(),
            @b_2("getGroup")
            val getGroup: Endpoint = Endpoint(),
            @b_2("getAllUsers")
            val getAllUsers: Endpoint = Endpoint(),
            @b_2("createChildProfile")
            val createChildProfile: Endpoint = Endpoint(),
            @b_2("deleteChildProfile")
            val deleteChildProfile: Endpoint = Endpoint(),
            @b_2("logout")
            val logout: Endpoint = Endpoint(),
            @b_2("passwordRecovery")
            val passwordRecovery: Endpoint = Endpoint(),
            @b_2("resendEmail")
            val resendEmail: Endpoint = Endpoint(),
            @b_2("updateChildProfile")
            val updateChildProfile: Endpoint = Endpoint(),
            @b_2("updatePassword")
            val updatePassword: Endpoint = Endpoint(),
            @b_2("switchSession")
            val switchSession: Endpoint = Endpoint(),
            @b_2("updateUserAttributes")
            val updateUserAttributes: Endpoint = Endpoint(),
            @b_2("deleteParentAccount")
            val deleteParentAccount: Endpoint = Endpoint(),
        )
    }

    // The root holds this under the Kotlin name customDataEndpoint but reads it from the JSON key
    // "apiCustomFieldsEndpoint". Renaming either side alone breaks the mapping.
    data class CustomDataApi(
        @b_2("url")
        val url: String = "",
        @b_2("endpoints")
        val endpoints: Endpoints = Endpoints(),
    ) {
        /**
         * The JSON keys carry a Child infix that the Kotlin names drop. For example,
         * createCustomData reads "createChildCustomData", and the same pattern holds for delete,
         * get and update.
         */
        data class Endpoints(
            @b_2("createChildCustomData")
            val createCustomData: Endpoint = Endpoint(),
            @b_2("deleteChildCustomData")
            val deleteCustomData: Endpoint = Endpoint(),
            @b_2("getChildCustomData")
            val getCustomData: Endpoint = Endpoint(),
            @b_2("updateChildCustomData")
            val updateCustomData: Endpoint = Endpoint(),
        )
    }

    // Read from "apiOidcEndpoint" into the root property apiOidc. Besides url and endpoints, it
    // carries extraParams, which holds the client id.
    data class OidcApi(
        @b_2("url")
        val url: String = "",
        @b_2("endpoints")
        val endpoints: Endpoints = Endpoints(),
        @b_2("extraParams")
        val extraParams: ExtraParams = ExtraParams(),
    ) {
        /**
         * Four device-code steps mapped by identical key names. Each absent key yields a fresh
         * Endpoint().
         */
        data class Endpoints(
            @b_2("approveCode")
            val approveCode: Endpoint = Endpoint(),
            @b_2("getDeviceCode")
            val getDeviceCode: Endpoint = Endpoint(),
            @b_2("isCodeValidated")
            val isCodeValidated: Endpoint = Endpoint(),
            @b_2("verifyCode")
            val verifyCode: Endpoint = Endpoint(),
        )

        /**
         * oidcClientId is an empty string, not null, when the JSON omits it.
         */
        data class ExtraParams(
            @b_2("oidcClientId")
            val oidcClientId: String = "",
        )
    }

    // Playback service settings group the base url with endpoints, extra params and headers. Each
    // is a separate nested object with its own defaults, so a partial JSON block fills only the
    // fields it names.
    data class PlaybackApi(
        @b_2("url")
        val url: String = "",
        @b_2("endpoints")
        val endpoints: Endpoints = Endpoints(),
        @b_2("extraParams")
        val extraParams: ExtraParams = ExtraParams(),
        @b_2("headers")
        val headers: Headers = Headers(),
    ) {
        /**
         * getAsset, getPlaylist and search read keys spelled exactly as the property names, and
         * each absent key keeps Endpoint().
         */
        data class Endpoints(
            @b_2("getAsset")
            val getAsset: Endpoint = Endpoint(),
            @b_2("getPlaylist")
            val getPlaylist: Endpoint = Endpoint(),
            @b_2("search")
            val search: Endpoint = Endpoint(),
        )

        /**
         * The JSON key "BCOV-Policy" contains a hyphen and is not a legal Kotlin identifier. The
         * value reaches policyKey only through the b_2 annotation, so removing the annotation
         * leaves policyKey empty.
         */
        data class Headers(
            @b_2("BCOV-Policy")
            val policyKey: String = "",
        )

        /**
         * accountId stays an empty string when "accountId" is absent.
         */
        data class ExtraParams(
            @b_2("accountId")
            val accountId: String = "",
        )
    }

    // Three fixed age bands, each read from its own key (configurations2Up, configurations5Up,
    // configurations8Up) into the same AgeConfig shape. There is no list or map here, so adding a
    // band means adding a property.
    data class AgeGroupConfig(
        @b_2("configurations2Up")
        val configurations2Up: AgeConfig = AgeConfig(),
        @b_2("configurations5Up")
        val configurations5Up: AgeConfig = AgeConfig(),
        @b_2("configurations8Up")
        val configurations8Up: AgeConfig = AgeConfig(),
    ) {
        /**
         * Per-band settings. With no JSON, ageGroupValue, minAge and maxAge all default to 0, so a
         * missing band gives a range of 0 to 0. welcomeModals is the only nullable field in the
         * whole tree and defaults to null rather than an empty string.
         */
        data class AgeConfig(
            @b_2("ageGroupValue")
            val ageGroupValue: Int = 0,
            @b_2("colorScheme")
            val colorScheme: ColorScheme = ColorScheme(),
            @b_2("logoUri")
            val logoUri: String = "",
            @b_2("liveStreamLogoUri")
            val liveStreamLogoUri: String = "",
            @b_2("tileRounded")
            val tileRounded: Boolean = false,
            @b_2("benefitsCopy")
            val benefitsCopy: String = "",
            @b_2("maxAge")
            val maxAge: Int = 0,
            @b_2("minAge")
            val minAge: Int = 0,
            @b_2("noRegistrationConfig")
            val noRegistrationConfig: NoRegistrationConfig = NoRegistrationConfig(),
            @b_2("menuEntryId")
            val menuEntryId: String = "",
            @b_2("isTikTokEnabled")
            val isTikTokEnabled: Boolean = false,
            @b_2("welcomeModals")
            val welcomeModals: String? = null,
        ) {
            /**
             * Three colour values are kept as raw strings. No parsing or format check happens
             * here, so a malformed value passes through unchanged.
             */
            data class ColorScheme(
                @b_2("backgroundPrimary")
                val backgroundPrimary: String = "",
                @b_2("swimlaneTitle")
                val swimlaneTitle: String = "",
                @b_2("toolbarPrimary")
                val toolbarPrimary: String = "",
            )

            /**
             * availableForNonReg defaults to true, while every other Boolean in this tree defaults
             * to false. A band therefore keeps it true unless the JSON sets it to false
             * explicitly.
             */
            data class NoRegistrationConfig(
                @b_2("analytics")
                val analytics: Analytics = Analytics(),
                @b_2("availableForNonReg")
                val availableForNonReg: Boolean = true,
                @b_2("info1")
                val info1: String = "",
                @b_2("info2")
                val info2: String = "",
                @b_2("info3")
                val info3: String = "",
                @b_2("name")
                val name: String = "",
            ) {
                /**
                 * Three identifier strings for analytics, each an empty string when absent.
                 */
                data class Analytics(
                    @b_2("groupId")
                    val groupId: String = "",
                    @b_2("parentId")
                    val parentId: String = "",
                    @b_2("userId")
                    val userId: String = "",
                )
            }
        }
    }

    // activateSignInUrl and qrCodeSignInUri read the keys "activateSignedInUrl" and
    // "qrCodeSignedInUri". The Kotlin names drop "ed", so trace these values by the JSON spelling.
    data class SensicalTvConfig(
        @b_2("activateUrl")
        val activateUrl: String = "",
        @b_2("logoUri")
        val logoUri: String = "",
        @b_2("qrCodeUri")
        val qrCodeUri: String = "",
        @b_2("activateSignedInUrl")
        val activateSignInUrl: String = "",
        @b_2("qrCodeSignedInUri")
        val qrCodeSignInUri: String = "",
    )

    // emptyMessage and newSubscriber share the EmptyMessage type, so a field added to that type
    // appears in both. reminder is a flat string.
    data class LearningReportsConfig(
        @b_2("emptyMessage")
        val emptyMessage: EmptyMessage = EmptyMessage(),
        @b_2("newSubscriber")
        val newSubscriber: EmptyMessage = EmptyMessage(),
        @b_2("reminder")
        val reminder: String = "",
    ) {
        /**
         * The image property is read from the key "imageUri", not "image".
         */
        data class EmptyMessage(
            @b_2("subtitle")
            val subtitle: String = "",
            @b_2("title")
            val title: String = "",
            @b_2("imageUri")
            val image: String = "",
        )
    }

    // Property names differ from their keys: isGeoBlocked reads "geoBlocked", and the description
    // and title drop the "Error" in "geoBlockedErrorDescription" and "geoBlockedErrorTitle".
    // Without the block, isGeoBlocked is false.
    data class GeoBlocking(
        @b_2("geoBlocked")
        val isGeoBlocked: Boolean = false,
        @b_2("geoBlockedErrorDescription")
        val geoBlockedDescription: String = "",
        @b_2("geoBlockedErrorTitle")
        val geoBlockedTitle: String = "",
    )

    // Two platforms, read from the keys "fireTV" and "android". The "android" key feeds the
    // property appVersionMobile.
    data class AppVersionBlocking(
        @b_2("fireTV")
        val appVersionFireTv: AppVersionInfo = AppVersionInfo(),
        @b_2("android")
        val appVersionMobile: AppVersionInfo = AppVersionInfo(),
    ) {
        /**
         * minimumAllowedAppVersion is kept as a raw string; this class does no version parsing or
         * comparison. Every field is "" when its key is absent.
         */
        data class AppVersionInfo(
            @b_2("appMarketUrl")
            val appMarketUrl: String = "",
            @b_2("appVersionNotAllowedErrorDescription")
            val appVersionNotAllowedErrorDescription: String = "",
            @b_2("appVersionNotAllowedErrorTitle")
            val appVersionNotAllowedErrorTitle: String = "",
            @b_2("minimumAllowedAppVersion")
            val minimumAllowedAppVersion: String = "",
        )
    }

    // All four blocked-feature entries share the Blocked type, including showAgeSelectorInfoModal.
    // The three limits bookmarksLimit, favoritesLimit and recentlyWatchedLimit default to 0 when
    // the JSON omits them.
    data class NoRegistration(
        @b_2("contentBlockingBlocked")
        val contentBlockingBlocked: Blocked = Blocked(),
        @b_2("favoritesBlocked")
        val favoritesBlocked: Blocked = Blocked(),
        @b_2("parentZoneBlocked")
        val parentZoneBlocked: Blocked = Blocked(),
        @b_2("showAgeSelectorInfoModal")
        val showAgeSelectorInfoModal: Blocked = Blocked(),
        @b_2("bookmarksLimit")
        val bookmarksLimit: Int = 0,
        @b_2("favoritesLimit")
        val favoritesLimit: Int = 0,
        @b_2("recentlyWatchedLimit")
        val recentlyWatchedLimit: Int = 0,
    ) {
        /**
         * Display copy plus two per-platform flags: android, and fireTv read from "fireTV". Both
         * flags are false by default.
         */
        data class Blocked(
            @b_2("cta")
            val cta: String = "",
            @b_2("title")
            val title: String = "",
            @b_2("info1")
            val info1: String = "",
            @b_2("info2")
            val info2: String = "",
            @b_2("info3")
            val info3: String = "",
            @b_2("imageUrl")
            val imageUrl: String = "",
            @b_2("android")
            val android: Boolean = false,
            @b_2("fireTV")
            val fireTv: Boolean = false,
        )
    }

    // The root property podcast reads the plural key "podcasts". adsEnabled defaults to false and
    // imgixParamsForCover to "".
    data class Podcast(
        @b_2("adsEnabled")
        val adsEnabled: Boolean = false,
        @b_2("imgixParamsForCover")
        val imgixParamsForCover: String = "",
    )

    // Read from the root key "platformSpecificConfigs" into platformConfigs. Only the "fireTV"
    // entry is mapped.
    data class PlatformConfig(
        @b_2("fireTV")
        val fireTvConfig: FireTVConfig = FireTVConfig(),
    ) {
        /**
         * homeScreen reads the lower-case key "homescreen", so "homeScreen" in the JSON would not
         * match.
         */
        data class FireTVConfig(
            @b_2("homescreen")
            val homeScreen: ScreenConfig = ScreenConfig(),
        ) {
            /**
             * backgroundPlaybackWait is a Long and initialSwimlanesToLoad is an Int. Both are 0
             * when absent.
             */
            data class ScreenConfig(
                @b_2("backgroundPlaybackWait")
                val backgroundPlaybackWait: Long = 0L,
                @b_2("initialSwimlanesToLoad")
                val initialSwimlanesToLoad: Int = 0,
            )
        }
    }

    // Feature copy grouped by feature. welcomeAgeSelector and authenticatedWelcomeAgeSelector are
    // flat strings, while the other four entries are nested objects.
    data class FeatureSpecificConfigs(
        @b_2("guestModeDataSyncUp")
        val guestModeDataSyncUp: GuestModeDataSyncUp = GuestModeDataSyncUp(),
        @b_2("deeplinks")
        val deeplinks: Deeplinks = Deeplinks(),
        @b_2("contentBlocking")
        val contentBlocking: ContentBlockingModal = ContentBlockingModal(),
        @b_2("ageUp")
        val ageUp: AgeUpModal = AgeUpModal(),
        @b_2("welcomeAgeSelector")
        val welcomeAgeSelector: String = "",
        @b_2("authenticatedWelcomeAgeSelector")
        val authenticatedWelcomeAgeSelector: String = "",
    ) {
        /**
         * Wraps a single confirmation modal. An absent block still yields a modal whose four
         * strings are empty.
         */
        data class GuestModeDataSyncUp(
            @b_2("recentlyWatchedSyncUpConfirmationModal")
            val recentlyWatchedSyncUpConfirmationModal: RecentlyWatchedSyncUpConfirmationModal = RecentlyWatchedSyncUpConfirmationModal(),
        ) {
            /**
             * Two button labels, a description and a title, with keys spelled as the properties.
             */
            data class RecentlyWatchedSyncUpConfirmationModal(
                @b_2("ctaNo")
                val ctaNo: String = "",
                @b_2("ctaYes")
                val ctaYes: String = "",
                @b_2("description")
                val description: String = "",
                @b_2("title")
                val title: String = "",
            )
        }

        /**
         * Deep-link settings hold only the tiktok entry, which nests two levels down to
         * NotAvailableDialog.
         */
        data class Deeplinks(
            @b_2("tiktok")
            val tiktok: TikTok = TikTok(),
        ) {
            /**
             * Holds a single nested dialog; absent JSON yields a NotAvailableDialog with empty
             * strings.
             */
            data class TikTok(
                @b_2("notAvailableDialog")
                val notAvailableDialog: NotAvailableDialog = NotAvailableDialog(),
            ) {
                /**
                 * cta and title strings, both "" by default.
                 */
                data class NotAvailableDialog(
                    @b_2("cta")
                    val cta: String = "",
                    @b_2("title")
                    val title: String = "",
                )
            }
        }

        /**
         * Five nested modal or screen types plus two flat strings, blockedVideoText and
         * blockedWholePlaylistImage. Each nested object defaults on its own, so one missing modal
         * leaves the others intact.
         */
        data class ContentBlockingModal(
            @b_2("allowContentModal")
            val allowContentModal: AllowContentModal = AllowContentModal(),
            @b_2("blockContentModal")
            val blockContentModal: BlockContentModal = BlockContentModal(),
            @b_2("blockedVideoText")
            val blockedVideoText: String = "",
            @b_2("blockedWholePlaylistImage")
            val blockedWholePlaylistImage: String = "",
            @b_2("parentPinModal")
            val parentPinModal: ParentPinModal = ParentPinModal(),
            @b_2("parentZoneScreen")
            val parentZoneScreen: ParentZoneScreen = ParentZoneScreen(),
            @b_2("videoBlockedModal")
            val videoBlockedModal: VideoBlockedModal = VideoBlockedModal(),
        ) {
            /**
             * Two button labels, a description and a title, each read from a key matching its
             * name.
             */
            data class AllowContentModal(
                @b_2("ctaAllowContent")
                val ctaAllowContent: String = "",
                @b_2("ctaCancel")
                val ctaCancel: String = "",
                @b_2("description")
                val description: String = "",
                @b_2("title")
                val title: String = "",
            )

            /**
             * Three button labels, a description and a title. Its ctaCancel is a separate field
             * from AllowContentModal's ctaCancel, so each can carry different text.
             */
            data class BlockContentModal(
                @b_2("ctaBlockShowVideos")
                val ctaBlockShowVideos: String = "",
                @b_2("ctaBlockVideo")
                val ctaBlockVideo: String = "",
                @b_2("ctaCancel")
                val ctaCancel: String = "",
                @b_2("description")
                val description: String = "",
                @b_2("title")
                val title: String = "",
            )

            /**
             * descriptionAtBottom is a second, independent string alongside description; both
             * default to "".
             */
            data class ParentPinModal(
                @b_2("description")
                val description: String = "",
                @b_2("descriptionAtBottom")
                val descriptionAtBottom: String = "",
                @b_2("title")
                val title: String = "",
            )

            /**
             * Nine text fields whose keys match their names. profileSelectionTitle has no trailing
             * comma, which Kotlin accepts either way.
             */
            data class ParentZoneScreen(
                @b_2("blockedContentDescription")
                val blockedContentDescription: String = "",
                @b_2("blockedContentTitle")
                val blockedContentTitle: String = "",
                @b_2("blockedShowsTitle")
                val blockedShowsTitle: String = "",
                @b_2("blockedVideosTitle")
                val blockedVideosTitle: String = "",
                @b_2("hideContentIconDescription")
                val hideContentIconDescription: String = "",
                @b_2("hideContentIconTitle")
                val hideContentIconTitle: String = "",
                @b_2("noBlockedContentDescription")
                val noBlockedContentDescription: String = "",
                @b_2("noBlockedContentTitle")
                val noBlockedContentTitle: String = "",
                @b_2("profileSelectionTitle")
                val profileSelectionTitle: String = ""
            )

            /**
             * ctaClose, description and title, each "" when absent.
             */
            data class VideoBlockedModal(
                @b_2("ctaClose")
                val ctaClose: String = "",
                @b_2("description")
                val description: String = "",
                @b_2("title")
                val title: String = "",
            )
        }

        /**
         * Three modal groups read from "afterBirthMonth", "commonAgeUpModal" and
         * "duringBirthMonth". The first and last map into distinct types with identical fields.
         */
        data class AgeUpModal(
            @b_2("afterBirthMonth")
            val afterBirthMonth: AfterBirthMonthModal = AfterBirthMonthModal(),
            @b_2("commonAgeUpModal")
            val commonAgeUpModal: CommonAgeUpModal = CommonAgeUpModal(),
            @b_2("duringBirthMonth")
            val duringBirthMonth: DuringBirthMonthModal = DuringBirthMonthModal(),
        ) {
            /**
             * Has the same four fields and keys as DuringBirthMonthModal but is a separate type,
             * so changing one leaves the other untouched.
             */
            data class AfterBirthMonthModal(
                @b_2("kidsModalBody")
                val kidsModalBody: String = "",
                @b_2("kidsModalTitle")
                val kidsModalTitle: String = "",
                @b_2("parentsModalBody")
                val parentsModalBody: String = "",
                @b_2("parentsModalTitle")
                val parentsModalTitle: String = "",
            )

            /**
             * Two button labels, moreCta and watchCta, read from keys of the same name.
             */
            data class CommonAgeUpModal(
                @b_2("moreCta")
                val moreCta: String = "",
                @b_2("watchCta")
                val watchCta: String = "",
            )

            /**
             * Mirrors AfterBirthMonthModal field for field, including keys. Keep the two in step
             * by hand if both must change.
             */
            data class DuringBirthMonthModal(
                @b_2("kidsModalBody")
                val kidsModalBody: String = "",
                @b_2("kidsModalTitle")
                val kidsModalTitle: String = "",
                @b_2("parentsModalBody")
                val parentsModalBody: String = "",
                @b_2("parentsModalTitle")
                val parentsModalTitle: String = "",
            )
        }
    }
}
