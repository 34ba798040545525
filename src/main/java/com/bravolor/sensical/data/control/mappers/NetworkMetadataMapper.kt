package com.bravolor.sensical.data.control.mappers

import android.content.Context
import remoteconfig.AppConfig

/**
 * Builds the app-side config from the remote-config AppConfig in one pass. Both types are named
 * AppConfig, so the target is always written in full as config.AppConfig, while the bare name
 * means the remote one. The Context is used only to build a ColorSchemeMapper for each age
 * configuration. Values pass through as received. Limits, ages, flags, URLs and copy text are not
 * checked, clamped or defaulted here, so any validation must happen before or after this mapper.
 */
class NetworkMetadataMapper(private val context: Context) :
    (AppConfig) -> config.AppConfig {
    /**
     * Some fields change name or shape on the way. The android and fireTv values of
     * showAgeSelectorInfoModal become two flat fields. imgixParamsForCover becomes imgixParams.
     * platformSpecificConfigs.fireTvConfig.homescreen becomes fireTvScreen, and
     * featureSpecificConfigs becomes featureConfig. A search by name on one side will not find the
     * other.
     */
    override fun invoke(networkMetadata: AppConfig): config.AppConfig {
        // Shared conversion for one age group, applied to the 2Up, 5Up and 8Up configurations so
        // that all three are treated the same way. A new ColorSchemeMapper is created on every
        // call, which makes three per invoke. minAge and maxAge are copied without checking that
        // one lies below the other. welcomeModals and benefitsCopy are assigned directly, with no
        // mapper in between.
        val ageConfigMapper: (AppConfig.AgeGroupConfig.AgeConfig) -> config.AppConfig.AgeGroupConfig.AgeConfig =
            { ageConfig ->
                config.AppConfig.AgeGroupConfig.AgeConfig(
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
        // fireTvScreen.parallaxAnimationDuration takes its value from
        // homescreen.backgroundPlaybackWait, so the number keeps whatever unit the remote value
        // uses. learningReportsConfig.newSubscriber reuses the EmptyMessage type with the same
        // three fields as emptyMessage. The fireTV and android entries of appVersionBlocking share
        // AppVersionInfo. Their minimumAllowedAppVersion is copied as it is, and nothing here
        // compares it with the running version. Playback extraParams are rebuilt from accountId
        // alone.
        return config.AppConfig(
            ageGroupConfig = config.AppConfig.AgeGroupConfig(
                configurations2Up = ageConfigMapper.invoke(networkMetadata.ageGroupConfig.configurations2Up),
                configurations5Up = ageConfigMapper.invoke(networkMetadata.ageGroupConfig.configurations5Up),
                configurations8Up = ageConfigMapper.invoke(networkMetadata.ageGroupConfig.configurations8Up),
            ),
            apiIdentityEndpoint = config.AppConfig.IdentityApi(
                url = networkMetadata.apiIdentityEndpoint.url,
                endpoints = FullEndpointsMapper.invoke(networkMetadata.apiIdentityEndpoint.endpoints),
            ),
            apiPlaybackEndpoint = config.AppConfig.PlaybackApi(
                url = networkMetadata.apiPlaybackEndpoint.url,
                endpoints = ThreeEndpointsMapper.invoke(networkMetadata.apiPlaybackEndpoint.endpoints),
                extraParams = config.AppConfig.PlaybackApi.PlaybackExtraParams(
                    accountId = networkMetadata.apiPlaybackEndpoint.extraParams.accountId
                ),
                headers = HeadersMapper.invoke(networkMetadata.apiPlaybackEndpoint.headers),
            ),
            apiCustomFieldsEndpoint = config.AppConfig.CustomDataApi(
                url = networkMetadata.apiCustomFieldsEndpoint.url,
                endpoints = ShortEndpointsMapper.invoke(networkMetadata.apiCustomFieldsEndpoint.endpoints),
            ),
            apiOidcEndpoint = config.AppConfig.OidcApi(
                url = networkMetadata.apiOidcEndpoint.url,
                endpoints = BasicEndpointsMapper.invoke(networkMetadata.apiOidcEndpoint.endpoints),
                extraParams = ExtraParamsMapper.invoke(networkMetadata.apiOidcEndpoint.extraParams),
            ),
            sensicalTvConfig = config.AppConfig.SensicalTvConfig(
                activateUrl = networkMetadata.sensicalTvConfig.activateUrl,
                logoUri = networkMetadata.sensicalTvConfig.logoUri,
                qrCodeUri = networkMetadata.sensicalTvConfig.qrCodeUri,
                activateSignedInUrl = networkMetadata.sensicalTvConfig.activateSignedInUrl,
                qrCodeSignedInUri = networkMetadata.sensicalTvConfig.qrCodeSignedInUri,
            ),
            mainMenuEntryId = networkMetadata.mainMenuEntryId,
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
            learningReportsConfig = config.AppConfig.LearningReportsConfig(
                emptyMessage = config.AppConfig.LearningReportsConfig.EmptyMessage(
                    subtitle = networkMetadata.learningReportsConfig.emptyMessage.subtitle,
                    title = networkMetadata.learningReportsConfig.emptyMessage.title,
                    imageUri = networkMetadata.learningReportsConfig.emptyMessage.imageUri,
                ),
                newSubscriber = config.AppConfig.LearningReportsConfig.EmptyMessage(
                    subtitle = networkMetadata.learningReportsConfig.newSubscriber.subtitle,
                    title = networkMetadata.learningReportsConfig.newSubscriber.title,
                    imageUri = networkMetadata.learningReportsConfig.newSubscriber.imageUri,
                ),
                reminder = networkMetadata.learningReportsConfig.reminder,
            ),
            geoBlocking = config.AppConfig.GeoBlocking(
                geoBlockedErrorDescription = networkMetadata.geoBlocking.geoBlockedErrorDescription,
                geoBlockedErrorTitle = networkMetadata.geoBlocking.geoBlockedErrorTitle,
                geoBlocked = networkMetadata.geoBlocking.geoBlocked,
            ),
            appVersionBlocking = config.AppConfig.AppVersionBlocking(
                fireTV = config.AppConfig.AppVersionBlocking.AppVersionInfo(
                    appMarketUrl = networkMetadata.appVersionBlocking.fireTV.appMarketUrl,
                    appVersionNotAllowedErrorDescription = networkMetadata.appVersionBlocking.fireTV.appVersionNotAllowedErrorDescription,
                    appVersionNotAllowedErrorTitle = networkMetadata.appVersionBlocking.fireTV.appVersionNotAllowedErrorTitle,
                    minimumAllowedAppVersion = networkMetadata.appVersionBlocking.fireTV.minimumAllowedAppVersion,
                ),
                android = config.AppConfig.AppVersionBlocking.AppVersionInfo(
                    appMarketUrl = networkMetadata.appVersionBlocking.android.appMarketUrl,
                    appVersionNotAllowedErrorDescription = networkMetadata.appVersionBlocking.android.appVersionNotAllowedErrorDescription,
                    appVersionNotAllowedErrorTitle = networkMetadata.appVersionBlocking.android.appVersionNotAllowedErrorTitle,
                    minimumAllowedAppVersion = networkMetadata.appVersionBlocking.android.minimumAllowedAppVersion,
                ),
            ),
            noRegistration = config.AppConfig.NoRegistration(
                contentBlockingBlocked = BlockedMapper.invoke(networkMetadata.noRegistration.contentBlockingBlocked),
                favoritesBlocked = BlockedMapper.invoke(networkMetadata.noRegistration.favoritesBlocked),
                parentZoneBlocked = config.AppConfig.NoRegistration.BlockedSection(
                    cta = networkMetadata.noRegistration.parentZoneBlocked.cta,
                    title = networkMetadata.noRegistration.parentZoneBlocked.title,
                    info1 = networkMetadata.noRegistration.parentZoneBlocked.info1,
                    info2 = networkMetadata.noRegistration.parentZoneBlocked.info2,
                    info3 = networkMetadata.noRegistration.parentZoneBlocked.info3,
                    imageUrl = networkMetadata.noRegistration.parentZoneBlocked.imageUrl,
                ),
                showAgeSelectorInfoModalAndroid = networkMetadata.noRegistration.showAgeSelectorInfoModal.android,
                showAgeSelectorInfoModalFireTv = networkMetadata.noRegistration.showAgeSelectorInfoModal.fireTv,
                bookmarksLimit = networkMetadata.noRegistration.bookmarksLimit,
                favoritesLimit = networkMetadata.noRegistration.favoritesLimit,
                recentlyWatchedLimit = networkMetadata.noRegistration.recentlyWatchedLimit,
            ),
            podcasts = config.AppConfig.Podcast(
                adsEnabled = networkMetadata.podcasts.adsEnabled,
                imgixParams = networkMetadata.podcasts.imgixParamsForCover,
            ),
            fireTvScreen = config.AppConfig.FireTvConfig(
                initialSwimlanesToLoad = networkMetadata.platformSpecificConfigs.fireTvConfig.homescreen.initialSwimlanesToLoad,
                parallaxAnimationDuration = networkMetadata.platformSpecificConfigs.fireTvConfig.homescreen.backgroundPlaybackWait,
            ),

            featureConfig = config.AppConfig.FeatureSpecificConfigs(
                guestModeDataSyncUp = config.AppConfig.FeatureSpecificConfigs.GuestModeDataSyncUp(
                    recentlyWatchedSyncUpConfirmationModal = config.AppConfig.FeatureSpecificConfigs.GuestModeDataSyncUp.RecentlyWatchedSyncUpConfirmationModal(
                        ctaNo = networkMetadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal.ctaNo,
                        ctaYes = networkMetadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal.ctaYes,
                        description = networkMetadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal.description,
                        title = networkMetadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal.title,
                    )
                ),
                deeplinks = config.AppConfig.FeatureSpecificConfigs.Deeplinks(
                    tiktok = config.AppConfig.FeatureSpecificConfigs.Deeplinks.TikTok(
                        notAvailableDialog = config.AppConfig.FeatureSpecificConfigs.Deeplinks.TikTok.NotAvailableDialog(
                            cta = networkMetadata.featureSpecificConfigs.deeplinks.tiktok.notAvailableDialog.cta,
                            title = networkMetadata.featureSpecificConfigs.deeplinks.tiktok.notAvailableDialog.title,
                        )
                    )
                ),
                contentBlocking = config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal(
                    allowContentModal = config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.AllowContentModal(
                        ctaAllowContent = networkMetadata.featureSpecificConfigs.contentBlocking.allowContentModal.ctaAllowContent,
                        ctaCancel = networkMetadata.featureSpecificConfigs.contentBlocking.allowContentModal.ctaCancel,
                        description = networkMetadata.featureSpecificConfigs.contentBlocking.allowContentModal.description,
                        title = networkMetadata.featureSpecificConfigs.contentBlocking.allowContentModal.title,
                    ),
                    blockContentModal = config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.BlockContentModal(
                        ctaBlockShowVideos = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.ctaBlockShowVideos,
                        ctaBlockVideo = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.ctaBlockVideo,
                        ctaCancel = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.ctaCancel,
                        description = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.description,
                        title = networkMetadata.featureSpecificConfigs.contentBlocking.blockContentModal.title,
                    ),
                    blockedVideoText = networkMetadata.featureSpecificConfigs.contentBlocking.blockedVideoText,
                    blockedWholePlaylistImage = networkMetadata.featureSpecificConfigs.contentBlocking.blockedWholePlaylistImage,
                    parentPinModal = config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.ParentPinModal(
                        description = networkMetadata.featureSpecificConfigs.contentBlocking.parentPinModal.description,
                        descriptionAtBottom = networkMetadata.featureSpecificConfigs.contentBlocking.parentPinModal.descriptionAtBottom,
                        title = networkMetadata.featureSpecificConfigs.contentBlocking.parentPinModal.title,
                    ),
                    parentZoneScreen = config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.ParentZoneScreen(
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
                    videoBlockedModal = config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal.VideoBlockedModal(
                        ctaClose = networkMetadata.featureSpecificConfigs.contentBlocking.videoBlockedModal.ctaClose,
                        description = networkMetadata.featureSpecificConfigs.contentBlocking.videoBlockedModal.description,
                        title = networkMetadata.featureSpecificConfigs.contentBlocking.videoBlockedModal.title,
                    ),
                ),
                ageUp = config.AppConfig.FeatureSpecificConfigs.AgeUpModal(
                    afterBirthMonth = config.AppConfig.FeatureSpecificConfigs.AgeUpModal.AfterBirthMonthModal(
                        kidsModalBody = networkMetadata.featureSpecificConfigs.ageUp.afterBirthMonth.kidsModalBody,
                        kidsModalTitle = networkMetadata.featureSpecificConfigs.ageUp.afterBirthMonth.kidsModalTitle,
                        parentsModalBody = networkMetadata.featureSpecificConfigs.ageUp.afterBirthMonth.parentsModalBody,
                        parentsModalTitle = networkMetadata.featureSpecificConfigs.ageUp.afterBirthMonth.parentsModalTitle,
                    ),
                    commonAgeUpModal = config.AppConfig.FeatureSpecificConfigs.AgeUpModal.CommonAgeUpModal(
                        moreCta = networkMetadata.featureSpecificConfigs.ageUp.commonAgeUpModal.moreCta,
                        watchCta = networkMetadata.featureSpecificConfigs.ageUp.commonAgeUpModal.watchCta,
                    ),
                    duringBirthMonth = config.AppConfig.FeatureSpecificConfigs.AgeUpModal.DuringBirthMonthModal(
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
