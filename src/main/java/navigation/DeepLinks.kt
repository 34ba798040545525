/*
 * Sends a NavController to in-app deep-link destinations. Each route fills placeholder tokens in a
 * fixed URI template with values from the caller plus a true flag, then parses the result and
 * navigates to it. The TikTok route is the only instance method and passes mainNavOptions. The
 * routes in the companion object pass null options, so the destination is pushed onto the current
 * back stack.
 */
package navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions
import tv.sensical.android.R

/**
 * * Global deep link values
 *
 * @constructor Create Deep links
 */
class DeepLinks {

    /**
     * Pops the back stack up to and including the main graph, so the destination replaces it.
     * launchSingleTop stops a second copy of the top destination from being stacked.
     */
    internal val mainNavOptions = navOptions {
        popUpTo(id = R.id.main_nav_graph) {
            inclusive = true
        }
        launchSingleTop = true
    }

    /**
     * Same rule as mainNavOptions, but it clears the entry graph.
     */
    internal val entryNavOptions = navOptions {
        popUpTo(id = R.id.entry_nav_graph) {
            inclusive = true
        }
        launchSingleTop = true
    }

    fun navigateToTikTok(
        navController: NavController,
        uri: Uri
    ) {
        // ageGroup is copied from the incoming uri and becomes 5 when it is missing. isTikTok is
        // always true. Values go in by plain text replacement, so they are not URL-encoded.
        navController.navigate(
            Uri
                .parse(
                    "app://videoapp.example/tiktok?ageGroup=arg_age_group&isTikTok=arg_is_tiktok".replace("arg_age_group", uri.getQueryParameter("ageGroup") ?: "5").replace(
                        "arg_is_tiktok",
                        true.toString(),
                    ),
                ),
            mainNavOptions,
        )
    }

    companion object {
        /**
         * A null entityId and the default both give an empty entityId value. fromDeeplink is
         * always true.
         */
        fun navigateToSeeAll(
            navController: NavController,
            entityId: String? = "",
            type: String
        ) {
            navController.navigate(
                Uri
                    .parse("app://videoapp.example/seeall?entityId=arg_entity_id&type=arg_type&fromDeeplink=arg_from_deeplink".replace("arg_entity_id", entityId ?: "").replace("arg_type", type).replace(
                        "arg_from_deeplink",
                        true.toString(),
                    )),
                null,
            )
        }

        fun navigateToLiveTv(
            navController: NavController,
            uri: Uri
        ) {
            // Here ageGroup falls back to 2, not 5. A uri with no ageGroup produces
            // ageGroup=2&isLive=true&fromDeeplink=true.
            navController.navigate(
                Uri
                    .parse("app://videoapp.example/livetv?ageGroup=arg_age_group&isLive=arg_is_live&fromDeeplink=arg_from_deeplink".replace("arg_age_group", uri.getQueryParameter("ageGroup") ?: "2").replace(
                        "arg_is_live",
                        true.toString(),
                    )
                        .replace("arg_from_deeplink", true.toString())),
                null,
            )
        }

        /**
         * A null or omitted showId gives an empty showId query value.
         */
        fun navigateToShowDetails(
            navController: NavController,
            showId: String? = ""
        ) {
            navController.navigate(
                Uri
                    .parse("app://videoapp.example/showdetails?showId=arg_show_id&fromDeeplink=arg_from_deeplink".replace("arg_show_id", showId ?: "").replace(
                        "arg_from_deeplink",
                        true.toString(),
                    )),
                null,
            )
        }

        /**
         * A null or omitted videoId gives an empty videoId query value.
         */
        fun navigateToPlayer(
            navController: NavController,
            videoId: String? = ""
        ) {
            navController.navigate(
                Uri
                    .parse("app://videoapp.example/player?videoId=arg_video_id&fromDeeplink=arg_from_deeplink".replace("arg_video_id", videoId ?: "").replace(
                        "arg_from_deeplink",
                        true.toString(),
                    )),
                null,
            )
        }
    }
}
