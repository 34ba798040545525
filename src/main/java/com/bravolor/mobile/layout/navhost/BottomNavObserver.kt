package com.bravolor.mobile.layout.navhost

import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.Menu
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment as NavHostFragmentCompat
import com.bravolor.common.ui.dialog.AgeGroupDialog2
import com.bravolor.mobile.utils.extensions.BottomNavBackStackListener
import com.bravolor.mobile.utils.extensions.BottomNavReselectListener
import com.bravolor.mobile.utils.extensions.BottomNavSelectionListener
import com.bravolor.mobile.utils.extensions.FragmentVisibilityListener
import com.google.android.gms.internal.cast.o1
import java.util.HashMap
import app.config.PagedEntries
import kotlin.collections.lastOrNull
import kotlin.jvm.internal.Ref
import tv.sensical.android.R

class BottomNavObserver (
	private val viewModel: NavHostViewModel,
	private val fragment: NavHostFragment,
	private val age: Int?
) : Observer< PagedEntries > {

	override fun onChanged(entries: PagedEntries) {
		val iconTypes = arrayListOf< Int >()
		val iconUrl = arrayListOf< String >()
		val icon2Url = HashMap< Int, String >()

		entries.entries.forEachIndexed { index, model ->
			val typeId = model.action?.metadata?.typeId
			// Navigation graph of the tab, 0 when the tab has none
			val graphResId: Int = when (typeId) {
				TabTypes.Home -> R.navigation.home_nav_graph
				TabTypes.Favorites -> R.navigation.favorites_nav_graph
				TabTypes.Collection -> R.navigation.topics_nav_graph
				TabTypes.Explore -> R.navigation.explore_nav_graph
				TabTypes.WebViewDeepLink -> R.navigation.web_nav_graph
				else ->
					if (viewModel.shouldShowMenu())
					    R.navigation.web_nav_graph
					else 0
			}
			// One entry is added per tab, so an index here is also the menu item id and the
			// fragment tag suffix.
			iconTypes.add(graphResId)

			// SeamlessWelcome icons are kept by tab index. All other icons are appended, so
			// iconUrl holds no entry for those tabs.
			if (typeId == TabTypes.SeamlessWelcome) {
				icon2Url[index] = model.icon
			} else {
				iconUrl.add(model.icon)
			}

			// The menu never gets more than five items or more items than entries. Each item id is
			// its tab index, which selectedItemId later relies on.
			if (fragment.navigationMenu().size() < 5 &&
				fragment.navigationMenu().size() < entries.entries.count()) {
				fragment.navigationMenu().add(0, index, Menu.NONE, model.label)
			}

			if (model.iconSelected.isNotEmpty()) {
				// Only the last listed file is loaded. A null fileUrl is still passed to the
				// loader.
				fragment.glideRequestManager
					.asDrawable()
					.load(model.iconSelected.lastOrNull()?.fileUrl)
					.into(TabIconLoader(fragment, index))
			}
			if (model.iconFocused.isNotEmpty()) {
				fragment.glideRequestManager
					.asDrawable()
					.load(model.iconFocused.lastOrNull()?.fileUrl)
					.into(SelectedTabIconLoader(fragment, index))
			}
		}

		if (viewModel.shouldShowMenu()) {
			// The default tab is stored as pendingCount too, so defaultIndex below equals the
			// selected tab in this branch.
			fragment.binding.navigationView.selectedItemId = viewModel.defaultSortOrder
			viewModel.pendingCount = viewModel.defaultSortOrder
			fragment.arguments?.also {
				it.putBoolean("arg_is_tiktok", false)
				viewModel.isEnabled = false
			}
		} else {
			if (fragment.shouldSkipCollapsed()) {
				fragment.arguments?.also {
					it.putBoolean("arg_is_tiktok", false)
					(fragment.navController as NavHostViewModel).isEnabled = false
				}
				val heroImageAlt = (fragment.navController as NavHostViewModel).heroImageAlt
				val heroImageUrl = (fragment.navController as NavHostViewModel).heroImageUrl
				val dialog = AgeGroupDialog2().apply {
					arguments = Bundle().also {
						if (heroImageAlt != null)
							it.putString(
								"CONTENT_INFO_1",
								heroImageAlt
							)
						if (heroImageUrl != null)
							it.putString(
								"CONTENT_ACTION_TEXT",
								heroImageUrl
							)
					}
					callback = AgeGroupCallback(this)
				}
				dialog.show(fragment.childFragmentManager, "tiktok_unavailable")
			}
			fragment.binding.navigationView.selectedItemId =
				viewModel.pendingCount
		}

		// A null tint list shows the loaded icons in their own colours instead of a tint.
		fragment.binding.navigationView.itemIconTintList = null
		// Now find the bottom nav in the view
		val bottomNav = fragment.binding.navigationView
		// Fragment manager that holds the tab fragments
		val fm = fragment.childFragmentManager
		val defaultIndex = viewModel.pendingCount
		val intent = fragment.requireActivity().intent
		// Throws if no age was given.
		val ageValue: Int = age!!
		val menuItemSelectionHandler = MenuItemSelectionHandler(viewModel)
		val actionStringHandler = ActionStringHandler(viewModel)
		val updateNavFragment = VisibleFragmentHandler(fragment)
		// Maps each tab index to the tag of its fragment
		val indexToTagsMapping = SparseArray< String >()
		// We'll use a live data ref to keep track of the currently selected nav controller
		val selectedNavFragment = MutableLiveData< NavController >()
		// This holder is shared with the back stack listeners, so a change they make is seen by
		// every holder.
		val selectedFragment = Ref.ObjectRef< NavHostFragmentCompat? >()

		// First pass: create or find each tab's host, telling it whether it is the selected tab.
		iconTypes.forEachIndexed { index, graphResId ->
			// Set Tag
			val tag = "bottomNavigation#$index"
			val title: String = iconUrl.getOrElse(index, fun(_: Int): String { return "" })
			// Generate navHost fragment based on config data
			val navHostFragment = o1.d(fm, tag, graphResId, index, title, ageValue,
				bottomNav.selectedItemId == index)

			// Report the visible fragment whenever the tab's back stack changes
			navHostFragment.childFragmentManager.addOnBackStackChangedListener(
				FragmentVisibilityListener(selectedFragment, updateNavFragment)
			)

			indexToTagsMapping.put(index, tag)
			if (bottomNav.selectedItemId == index) {
				selectedFragment.element = navHostFragment
			}
		}

		// Only the selected host is attached here. It becomes the primary navigation fragment only
		// when it is the default tab. commitNow applies this before the listeners below are
		// installed.
		selectedFragment.element?.let {
			selectedNavFragment.value = it.navController
			val isOnFirstFragment = bottomNav.selectedItemId == defaultIndex
			fm.beginTransaction().apply {
				attach(it)
				if (isOnFirstFragment) {
					setPrimaryNavigationFragment(it)
				}
			}.commitNow()
		}

		val selectedNavFragmentTag = Ref.ObjectRef< String? >()
		// Null when the selected id has no tab.
		selectedNavFragmentTag.element = indexToTagsMapping[bottomNav.selectedItemId]
		val firstFragmentTag = indexToTagsMapping[defaultIndex]
		val isSameTag = Ref.BooleanRef()
		isSameTag.element = selectedNavFragmentTag.element == firstFragmentTag

		// Handle item selection
		bottomNav.setOnNavigationItemSelectedListener(
			BottomNavSelectionListener(
				icon2Url, fm, indexToTagsMapping, selectedNavFragmentTag,
				firstFragmentTag, isSameTag, menuItemSelectionHandler, selectedNavFragment, updateNavFragment,
				actionStringHandler
			)
		)

		bottomNav.setOnNavigationItemReselectedListener(BottomNavReselectListener(indexToTagsMapping, fm))

		// Select the tab whose graph handles the deep link of the activity's intent
		iconTypes.forEachIndexed { index, graphResId ->
			val tag = "bottomNavigation#$index"
			val title: String = iconUrl.getOrElse(index, fun(_: Int): String { return "" })

			val navHostFragment = o1.d(fm, tag, graphResId, index, title, ageValue, true)
			try { if (navHostFragment.navController.handleDeepLink(intent)
					&&  bottomNav.selectedItemId != index)
					bottomNav.selectedItemId = index
			}
			catch (t: NullPointerException) {
				Log.i(t.message, t.localizedMessage)
			}
		}

		fm.addOnBackStackChangedListener(
			BottomNavBackStackListener(
				isSameTag,
				fm,
				firstFragmentTag,
				bottomNav,
				defaultIndex,
				selectedNavFragment
			)
		)

		// Properly link up iner screen navigation to toolbars
		selectedNavFragment.observe(fragment.viewLifecycleOwner,
			ToolbarNavObserver(fragment)
		)
	}

}
