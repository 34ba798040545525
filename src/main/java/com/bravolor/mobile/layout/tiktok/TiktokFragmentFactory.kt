/*
 * Supplies constructor arguments for TiktokFragment whenever the fragment manager creates or
 * restores it, and leaves every other class to default reflective creation. The fragment receives
 * a new z0, the activity's Coil image loader and a function that builds a view model factory once
 * a saved-state owner is available.
 */
package com.bravolor.mobile.layout.tiktok

import analytics3.AnalyticsManager
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.savedstate.SavedStateRegistryOwner
import analytics.AnalyticsConfig as AnalyticsBackend
import coil.Coil
import com.bravolor.tiktok.data.BrightcoveVideoRepository
import com.bravolor.tiktok.ui.player.DefaultPlayerFactory
import playerview.AppPlayerView.Factory as z0

class TiktokFragmentFactory(private val activity: ComponentActivity) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        
        // Matching compares exact classes, so a subclass of TiktokFragment falls to
        // super.instantiate, which needs a public no-argument constructor.
        return when (fragmentClass) {
            TiktokFragment::class.java -> {
                val initializer = ViewModelFactoryInitializer(activity)

                TiktokFragment(
                    initializer,
                    z0(),
                    Coil.imageLoader(activity)
                )
            }

            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * Creates a [TiktokViewModelFactory] with fresh dependencies for the given saved-state owner.
     */
    private class ViewModelFactoryInitializer(private val activity: ComponentActivity) : (SavedStateRegistryOwner) -> TiktokViewModelFactory {
        override fun invoke(owner: SavedStateRegistryOwner): TiktokViewModelFactory {
            // Built anew on every call, so each view model factory gets its own repository, player
            // factory and analytics manager, with only the application context shared.
            val dependencies = TiktokDependencies(
                BrightcoveVideoRepository(),
                DefaultPlayerFactory(activity.applicationContext),
                AnalyticsManager(
                    activity.applicationContext,
                    AnalyticsBackend()
                )
            )
            return TiktokViewModelFactory(owner, dependencies)
        }
    }
}
