/*
 * Hosts the main screen and turns ACTION_VIEW intents into navigation. onCreate and onNewIntent
 * both call handleDeepLink. It returns early and sets awaitingLogin unless authManager.isRestoring
 * is true; otherwise it picks a base screen from the user state and then a target by substring
 * matching on the URI. The view model's imageUri holds the last handled link so repeats are
 * dropped, and it is cleared for each new intent.
 */
package com.bravolor.mobile.layout.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.NavHostFragment
import annotations.FragmentLayout as LayoutId
import com.bravolor.mobile.base.viewmodel.BaseViewModelActivity
import com.bravolor.mobile.base.viewmodel.ViewModelCallbacks
import com.bravolor.mobile.layout.tiktok.TiktokFragmentFactory
import navigation.DeepLinks
import app.databinding2.MainBinding
import tv.sensical.android.R

@LayoutId(layoutId = R.layout.activity_main)
class MainActivity : BaseViewModelActivity<MainBinding, MainViewModel>(MainViewModel::class), ViewModelCallbacks {

    override fun shouldShowNav(): Boolean {
        return true
    }

    /**
     * Created lazily on the first handled link and reused, since it supplies the nav options and
     * the TikTok route.
     */
    private var navigator: DeepLinks? = null
    /**
     * True while the latest handleDeepLink call returned early because the session check failed,
     * leaving the intent unhandled.
     */
    var awaitingLogin: Boolean = false

    override fun onInitView(savedInstanceState: Bundle?) {
        viewModel.doOnConfigure()
    }

    override fun onShow() {
        // onShow hides the soft keyboard for the focused window, while onHide below forces it
        // shown.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    override fun onHide() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be installed before super.onCreate, because fragments restored there
        // are instantiated through it.
        supportFragmentManager.fragmentFactory = TiktokFragmentFactory(this)

        super.onCreate(savedInstanceState)

        handleDeepLink()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reset imageUri
        viewModel.imageUri = null

        // Replacing the stored intent first lets handleDeepLink read the new action and data
        // through intent.
        setIntent(intent)
        handleDeepLink()
    }

    public override fun observeViewModel(viewModel: MainViewModel) {
        // Observing with the activity as owner limits delivery to its active lifecycle and removes
        // the observer on destroy.
        viewModel.authManager.sessionData.observe(this, ColorConfigObserver(viewModel))
    }

    fun handleDeepLink() {
        // Links are handled only once the session is ready
        if (!viewModel.authManager.isRestoring) {
            awaitingLogin = true
            return
        }

        awaitingLogin = false
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        // Only ACTION_VIEW intents with a URI are routed; anything else is ignored after
        // awaitingLogin is cleared.
        if (action == Intent.ACTION_VIEW && data != null) {
            // Repeats of the last handled link are dropped; onNewIntent clears imageUri, so this
            // only stops a second call for the same intent.
            if (data == viewModel.imageUri) {
                return
            }
            if (navigator == null) {
                navigator = DeepLinks()
            }
            viewModel.imageUri = data
            // fcvBlocksContainer must hold a NavHostFragment, or this cast throws.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fcvBlocksContainer) as NavHostFragment
            val navController = navHostFragment.navController

            // hasLoadedUser is read again just after, so the main route is taken only if loadUser
            // has finished by then.
            if (!viewModel.hasLoadedUser()) { viewModel.loadUser() }
            navigator?.let {
                val hasUser = viewModel.authManager.currentUser != null
                // The base screen is picked first: main if the user is loaded, who_is_watching if
                // a current user exists, and welcome otherwise. The link target is then navigated
                // to on top of it.
                when {
                    viewModel.hasLoadedUser() -> navController.navigate(Uri.parse("app://media.example/main"), it.mainNavOptions)
                    hasUser -> navController.navigate(Uri.parse("app://media.example/who_is_watching"), it.mainNavOptions)
                    else -> navController.navigate(Uri.parse("app://media.example/welcome"), it.entryNavOptions)
                }
                // Web links carry ids in the path, other links in query parameters
                when {
                    // Branches test substrings in order and take the first match, so a URI
                    // containing both livetv and player goes to live TV.
                    data.toString().contains("media.example") -> {
                        when {
                            data.toString().contains("livetv") -> {
                                DeepLinks.navigateToLiveTv(navController, data)
                            }
                            data.toString().contains("tiktok") -> it.navigateToTikTok(navController, data)
                            data.toString().contains("player") -> {
                                var id = ""
                                try {
                                    // A path such as /player/123 gives segments [player, 123] and
                                    // id 123; a shorter path throws, leaving id empty.
                                    id = data.pathSegments[1]
                                } catch (e: Exception) { }
                                DeepLinks.navigateToPlayer(navController, id)
                            }
                            data.toString().contains("home/seeall") -> {
                                var id = ""
                                try {
                                    // For /home/seeall/x/42 the segments are [home, seeall, x,
                                    // 42], so index 3 yields 42; fewer segments leave id empty.
                                    id = data.pathSegments[3]
                                } catch (e: Exception) { }
                                DeepLinks.navigateToSeeAll(navController, id, "collection")
                            }
                            data.toString().contains("showdetails") -> {
                                var id = ""
                                try {
                                    id = data.pathSegments[3]
                                } catch (e: Exception) { }
                                DeepLinks.navigateToShowDetails(navController, id)
                            }
                            data.toString().contains("explore/seeall") -> {
                                var id = ""
                                try {
                                    id = data.pathSegments[3]
                                } catch (e: Exception) { }
                                DeepLinks.navigateToSeeAll(navController, id, "topic")
                            }
                        }
                    }
                    else -> {
                        when {
                            data.toString().contains("livetv") -> {
                                DeepLinks.navigateToLiveTv(navController, data)
                            }
                            data.toString().contains("tiktok") -> it.navigateToTikTok(navController, data)
                            data.toString().contains("player") -> {
                                // getQueryParameter returns null when videoId is missing, and that
                                // null is passed on as the id.
                                val id = data.getQueryParameter("videoId")
                                DeepLinks.navigateToPlayer(navController, id)
                            }
                            data.toString().contains("collection") -> {
                                val id = data.getQueryParameter("collectionId")
                                DeepLinks.navigateToSeeAll(navController, id, "collection")
                            }
                            data.toString().contains("showdetails") -> {
                                val id = data.getQueryParameter("showId")
                                DeepLinks.navigateToShowDetails(navController, id)
                            }
                            data.toString().contains("topic") -> {
                                val id = data.getQueryParameter("topicId")
                                DeepLinks.navigateToSeeAll(navController, id, "topic")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The view model's onDestroy runs before the activity's own teardown.
        viewModel.onDestroy()
        super.onDestroy()
    }
}
