/*
 * Produces a complete AppConfig from one NetworkMetadata object. invoke hands endpoint sets, OIDC
 * extra params, the playback header and two of the three blocked sections to the singleton mappers
 * in this package. It runs a local lambda once for each age group and copies every other section
 * field by field. No fields are written during invoke, so repeated calls on new metadata each
 * build a separate AppConfig.
 */
package com.bravolor.sensical.data.control.mappers

import android.content.Context
import app.remoteconfig.NetworkMetadata

/**
 * Builds the app-side config (app.config.AppConfig) from the remote NetworkMetadata in one pass.
 * The Context is used only to build a ColorSchemeMapper for each age
 * configuration. Values pass through as received. Limits, ages, flags, URLs and copy text are not
 * checked, clamped or defaulted here, so any validation must happen before or after this mapper.
 */
class NetworkMetadataMapper(private val context: Context) :
    (NetworkMetadata) -> app.config.AppConfig {
    /**
     * Some fields change name or shape on the way. The android and fireTv values of
     * showAgeSelectorInfoModal become two flat fields (Mobile and Tv).
     * platformConfigs.fireTvConfig.homeScreen becomes fireTVConfig.
     */
    override fun invoke(networkMetadata: NetworkMetadata): app.config.AppConfig {
        // Defined once and applied to configurations2Up, configurations5Up and configurations8Up,
        // so all three age groups map the same way. ColorSchemeMapper(context) is evaluated anew
        // on each call, which makes three evaluations per invoke. noRegistrationConfig is handed
        // to NoRegistrationConfigMapper, and the remaining fields pass through under their own
        // names.
        val ageConfigMapper: (NetworkMetadata.AgeGroupConfig.AgeConfig) -> app.config.AppConfig.AgeGroupConfig.AgeConfig =
            { ageConfig ->
                app.config.AppConfig.AgeGroupConfig.AgeConfig(
                    colorScheme = ColorSchemeMapper(context).invoke(ageConfig.colorScheme),
                    logoUri = ageConfig.logoUri,
                    liveStreamLogoUri = ageConfig.liveStreamLogoUri,
                    tileRounded = ageConfig.tileRounded,
                    benefitsCopy = ageConfig.benefitsCopy,
                    ageGroupValue = ageConfig.ageGroupValue,
                    maxAge = ageConfig.maxAge,
                    minAge = ageConfig.minAge,
                    noRegistrationConfig = NoRegistrationConfigMapper(
                        ageConfig.noRegistrationConfig
                    ),
                    menuEntryId = ageConfig.menuEntryId,
                    isTikTokEnabled = ageConfig.isTikTokEnabled,
                    welcomeModals = ageConfig.welcomeModals
                )
            }

        // Sections without a dedicated mapper are built inline here. The standalone mappers cover
        // only endpoints, OIDC extra params, playback headers and blocked sections.
        // parentZoneBlocked is assembled field by field from the same six fields BlockedMapper
        // copies for contentBlockingBlocked and favoritesBlocked.
        // fireTVConfig.homeBackgroundPlaybackWait takes its value from
        // homeScreen.backgroundPlaybackWait, so the number keeps whatever unit the remote value
        // uses. learningReportsConfig.newSubscriber reuses the EmptyMessage type with the same
        // three fields as emptyMessage. The fireTV and android entries of appVersionBlocking share
        // AppVersionInfo. Their minimumAllowedAppVersion is copied as it is, and nothing here
        // compares it with the running version. Playback extraParams are rebuilt from accountId
        // alone.
        return app.config.AppConfig(
            ageGroupConfig = app.config.AppConfig.AgeGroupConfig(
                configurations2Up = ageConfigMapper.invoke(networkMetadata.ageGroupConfig.configurations2Up),
                configurations5Up = ageConfigMapper.invoke(networkMetadata.ageGroupConfig.configurations5Up),
                configurations8Up = ageConfigMapper.invoke(networkMetadata.ageGroupConfig.configurations8Up),
            ),
            apiIdentityEndpoint = app.config.AppConfig.IdentityApi(
                url = networkMetadata.apiIdentityEndpoint.url,
                endpoints = FullEndpointsMapper.invoke(networkMetadata.apiIdentityEndpoint.endpoints),
            ),
            apiPlaybackEndpoint = app.config.AppConfig.PlaybackApi(
                url = networkMetadata.apiPlaybackEndpoint.url,
                endpoints = ThreeEndpointsMapper.invoke(networkMetadata.apiPlaybackEndpoint.endpoints),
                extraParams = app.config.AppConfig.PlaybackApi.ExtraParams(
                    accountId = networkMetadata.apiPlaybackEndpoint.extraParams.accountId
                ),
                headers = HeadersMapper.invoke(networkMetadata.apiPlaybackEndpoint.headers),
            ),
            customDataApi = app.config.AppConfig.CustomDataApi(
                url = networkMetadata.customDataEndpoint.url,
                endpoints = ShortEndpointsMapper.invoke(networkMetadata.customDataEndpoint.endpoints),
            ),
            apiOidc = app.config.AppConfig.OidcApi(
                url = networkMetadata.apiOidc.url,
                endpoints = BasicEndpointsMapper.invoke(networkMetadata.apiOidc.endpoints),
                extraParams = ExtraParamsMapper.invoke(networkMetadata.apiOidc.extraParams),
            ),
            sensicalTvConfig = app.config.AppConfig.SensicalTvConfig(
                activateUrl = networkMetadata.sensicalTvConfig.activateUrl,
                logoUri = networkMetadata.sensicalTvConfig.logoUri,
                qrCodeUri = networkMetadata.sensicalTvConfig.qrCodeUri,
                activateSignInUrl = networkMetadata.sensicalTvConfig.activateSignInUrl,
                qrCodeSignInUri = networkMetadata.sensicalTvConfig.qrCodeSignInUri,
            ),
            menuEntryId = networkMetadata.menuEntryId,
            mainLogoUri = networkMetadata.mainLogoUri,
            secondaryLogoUri = networkMetadata.secondaryLogoUri,
            whiteLogoUri = networkMetadata.whiteLogoUri,
            onboardingEntryId = networkMetadata.onboardingEntryId,
            requireEmailVerification = networkMetadata.requireEmailVerification,
            privacyPolicyUrl = networkMetadata.privacyPolicyUrl,
            childrenPrivacyPolicyUrl = networkMetadata.childrenPrivacyPolicyUrl,
            faqUrl = networkMetadata.faqUrl,
            helpUrl = networkMetadata.helpUrl,
            termsOfServiceUrl = networkMetadata.termsOfServiceUrl,
            sensicalBenefitsUrl = networkMetadata.sensicalBenefitsUrl,
            isBackgroundVideoEnabled = networkMetadata.isBackgroundVideoEnabled,
            learningReportsConfig = app.config.AppConfig.LearningReportsConfig(
                emptyMessage = app.config.AppConfig.LearningReportsConfig.EmptyMessage(
                    subtitle = networkMetadata.learningReportsConfig.emptyMessage.subtitle,
                    title = networkMetadata.learningReportsConfig.emptyMessage.title,
                    image = networkMetadata.learningReportsConfig.emptyMessage.image,
                ),
                newSubscriber = app.config.AppConfig.LearningReportsConfig.EmptyMessage(
                    subtitle = networkMetadata.learningReportsConfig.newSubscriber.subtitle,
                    title = networkMetadata.learningReportsConfig.newSubscriber.title,
                    image = networkMetadata.learningReportsConfig.newSubscriber.image,
                ),
                reminder = networkMetadata.learningReportsConfig.reminder,
            ),
            geoBlocking = app.config.AppConfig.GeoBlocking(
                geoBlockedDescription = networkMetadata.geoBlocking.geoBlockedDescription,
                geoBlockedTitle = networkMetadata.geoBlocking.geoBlockedTitle,
                isGeoBlocked = networkMetadata.geoBlocking.isGeoBlocked,
            ),
            appVersionBlocking = app.config.AppConfig.AppVersionBlocking(
                appVersionFireTv = app.config.AppConfig.AppVersionBlocking.AppVersionInfo(
                    appMarketUrl = networkMetadata.appVersionBlocking.appVersionFireTv.appMarketUrl,
                    appVersionNotAllowedErrorDescription = networkMetadata.appVersionBlocking.appVersionFireTv.appVersionNotAllowedErrorDescription,
                    appVersionNotAllowedErrorTitle = networkMetadata.appVersionBlocking.appVersionFireTv.appVersionNotAllowedErrorTitle,
                    minimumAllowedAppVersion = networkMetadata.appVersionBlocking.appVersionFireTv.minimumAllowedAppVersion,
                ),
                appVersionMobile = app.config.AppConfig.AppVersionBlocking.AppVersionInfo(
                    appMarketUrl = networkMetadata.appVersionBlocking.appVersionMobile.appMarketUrl,
                    appVersionNotAllowedErrorDescription = networkMetadata.appVersionBlocking.appVersionMobile.appVersionNotAllowedErrorDescription,
                    appVersionNotAllowedErrorTitle = networkMetadata.appVersionBlocking.appVersionMobile.appVersionNotAllowedErrorTitle,
                    minimumAllowedAppVersion = networkMetadata.appVersionBlocking.appVersionMobile.minimumAllowedAppVersion,
                ),
            ),
            noRegistration = app.config.AppConfig.NoRegistration(
                contentBlockingBlocked = BlockedMapper.invoke(networkMetadata.noRegistration.contentBlockingBlocked),
                favoritesBlocked = BlockedMapper.invoke(networkMetadata.noRegistration.favoritesBlocked),
                parentZoneBlocked = app.config.AppConfig.NoRegistration.Blocked(
                    cta = networkMetadata.noRegistration.parentZoneBlocked.cta,
                    title = networkMetadata.noRegistration.parentZoneBlocked.title,
                    info1 = networkMetadata.noRegistration.parentZoneBlocked.info1,
                    info2 = networkMetadata.noRegistration.parentZoneBlocked.info2,
                    info3 = networkMetadata.noRegistration.parentZoneBlocked.info3,
                    imageUrl = networkMetadata.noRegistration.parentZoneBlocked.imageUrl,
                ),
                showAgeSelectorInfoModalMobile = networkMetadata.noRegistration.showAgeSelectorInfoModal.android,
                showAgeSelectorInfoModalTv = networkMetadata.noRegistration.showAgeSelectorInfoModal.fireTv,
                bookmarksLimit = networkMetadata.noRegistration.bookmarksLimit,
                favoritesLimit = networkMetadata.noRegistration.favoritesLimit,
                recentlyWatchedLimit = networkMetadata.noRegistration.recentlyWatchedLimit,
            ),
            podcast = app.config.AppConfig.Podcast(
                adsEnabled = networkMetadata.podcast.adsEnabled,
                imgixParamsForCover = networkMetadata.podcast.imgixParamsForCover,
            ),
            fireTVConfig = app.config.AppConfig.FireTVConfig(
                initialSwimlanesToLoad = networkMetadata.platformConfigs.fireTvConfig.homeScreen.initialSwimlanesToLoad,
                homeBackgroundPlaybackWait = networkMetadata.platformConfigs.fireTvConfig.homeScreen.backgroundPlaybackWait,
            ),

            featureSpecificConfigs = app.config.AppConfig.FeatureSpecificConfigs(
                guestModeDataSyncUp = app.config.AppConfig.FeatureSpecificConfigs.GuestModeDataSyncUp(
                    recentlyWatchedSyncUpConfirmationModal = app.config.AppConfig.FeatureSpecificConfigs.GuestModeDataSyncUp.RecentlyWatchedSyncUpConfirmationModal(
                        ctaNo = networkMetadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal.ctaNo,
                        ctaYes = networkMetadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal.ctaYes,
                        description = networkMetadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal.description,
                        title = networkMetadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal.title,
                    )
                ),
                deepLinks = app.config.AppConfig.FeatureSpecificConfigs.Deeplinks(
                    tikTok = app.config.AppConfig.FeatureSpecificConfigs.Deeplinks.TikTok(
                        notAvailableDialog = app.config.AppConfig.FeatureSpecificConfigs.Deeplinks.TikTok.NotAvailableDialog(
                            cta = networkMetadata.featureSpecificConfigs.deeplinks.tiktok.notAvailableDialog.cta,
                            title = networkMetadata.featureSpecificConfigs.deeplinks.tiktok.notAvailableDialog.title,
                        )
                    )
                ),
                contentBlocking = app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal(
                    allowContentModal = app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.AllowContentModal(
                        ctaAllowContent = networkMetadata.featureSpecificConfigs.contentBlocking.allowContentModal.ctaAllowContent,
                        ctaCancel = networkMetadata.featureSpecificConfigs.contentBlocking.allowContentModal.ctaCancel,
                        description = networkMetadata.featureSpecificConfigs.contentBlocking.allowContentModal.description,
                        title = networkMetadata.featureSpecificConfigs.contentBlocking.allowContentModal.title,
                    ),
                    blockContentModal = app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.BlockContentModal(
                        ctaBlockShowVideos = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.ctaBlockShowVideos,
                        ctaBlockVideo = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.ctaBlockVideo,
                        ctaCancel = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.ctaCancel,
                        description = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.description,
                        title = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.title,
                    ),
                    blockedVideoText = networkMetadata.featureSpecificConfigs.contentBlocking.blockedVideoText,
                    blockedWholePlaylistImage = networkMetadata.featureSpecificConfigs.contentBlocking.blockedWholePlaylistImage,
                    parentPinModal = app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.ParentPinModal(
                        description = networkMetadata.featureSpecificConfigs.contentBlocking.parentPinModal.description,
                        descriptionAtBottom = networkMetadata.featureSpecificConfigs.contentBlocking.parentPinModal.descriptionAtBottom,
                        title = networkMetadata.featureSpecificConfigs.contentBlocking.parentPinModal.title,
                    ),
                    parentZoneScreen = app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.ParentZoneScreen(
                        blockedContentDescription = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.blockedContentDescription,
                        blockedContentTitle = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.blockedContentTitle,
                        blockedShowsTitle = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.blockedShowsTitle,
                        blockedVideosTitle = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.blockedVideosTitle,
                        hideContentIconDescription = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.hideContentIconDescription,
                        hideContentIconTitle = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.hideContentIconTitle,
                        noBlockedContentDescription = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.noBlockedContentDescription,
                        noBlockedContentTitle = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.noBlockedContentTitle,
                        profileSelectionTitle = networkMetadata.featureSpecificConfigs.contentBlocking.parentZoneScreen.profileSelectionTitle,
                    ),
                    videoBlockedModal = app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.VideoBlockedModal(
                        ctaClose = networkMetadata.featureSpecificConfigs.contentBlocking.videoBlockedModal.ctaClose,
                        description = networkMetadata.featureSpecificConfigs.contentBlocking.videoBlockedModal.description,
                        title = networkMetadata.featureSpecificConfigs.contentBlocking.videoBlockedModal.title,
                    ),
                ),
                ageUp = app.config.AppConfig.FeatureSpecificConfigs.AgeUpModal(
                    afterBirthMonth = app.config.AppConfig.FeatureSpecificConfigs.AgeUpModal.AfterBirthMonthModal(
                        kidsModalBody = networkMetadata.featureSpecificConfigs.ageUp.afterBirthMonth.kidsModalBody,
                        kidsModalTitle = networkMetadata.featureSpecificConfigs.ageUp.afterBirthMonth.kidsModalTitle,
                        parentsModalBody = networkMetadata.featureSpecificConfigs.ageUp.afterBirthMonth.parentsModalBody,
                        parentsModalTitle = networkMetadata.featureSpecificConfigs.ageUp.afterBirthMonth.parentsModalTitle,
                    ),
                    commonAgeUpModal = app.config.AppConfig.FeatureSpecificConfigs.AgeUpModal.CommonAgeUpModal(
                        moreCta = networkMetadata.featureSpecificConfigs.ageUp.commonAgeUpModal.moreCta,
                        watchCta = networkMetadata.featureSpecificConfigs.ageUp.commonAgeUpModal.watchCta,
                    ),
                    duringBirthMonth = app.config.AppConfig.FeatureSpecificConfigs.AgeUpModal.DuringBirthMonthModal(
                        kidsModalBody = networkMetadata.featureSpecificConfigs.ageUp.duringBirthMonth.kidsModalBody,
                        kidsModalTitle = networkMetadata.featureSpecificConfigs.ageUp.duringBirthMonth.kidsModalTitle,
                        parentsModalBody = networkMetadata.featureSpecificConfigs.ageUp.duringBirthMonth.parentsModalBody,
                        parentsModalTitle = networkMetadata.featureSpecificConfigs.ageUp.duringBirthMonth.parentsModalTitle,
                    ),
                ),
                welcomeAgeSelector = networkMetadata.featureSpecificConfigs.welcomeAgeSelector,
                authenticatedWelcomeAgeSelector = networkMetadata.featureSpecificConfigs.authenticatedWelcomeAgeSelector,
            )
        )
    }
}
