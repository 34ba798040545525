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
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import java.util.HashMap
import app.config.PagedEntries
import app.config.NavigationItem
import kotlin.collections.lastOrNull
import kotlin.jvm.internal.Ref
import tv.sensical.android.R

class BottomNavObserver (
	private val viewModel: NavHostViewModel,
	private val fragment: NavHostFragment,
	private val age: Int?
) : Observer< PagedEntries<NavigationItem> > {

	private var navControllerData: MutableLiveData< NavController >? = null

	override fun onChanged(entries: PagedEntries<NavigationItem>) {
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
					if (viewModel.shouldShowMenu)
					    R.navigation.web_nav_graph
					else 0
			}
			// One entry is added per tab, so an index here is also the menu item id and the
			// fragment tag suffix.
			iconTypes.add(graphResId)

			// SeamlessWelcome pages are also kept by tab index (their tab runs the page's action).
			// Every tab's page is appended, so iconUrl is read by tab index.
			if (typeId == TabTypes.SeamlessWelcome) {
				icon2Url[index] = model.page
			}
			iconUrl.add(model.page)

			// The menu never gets more than five items or more items than entries. Each item id is
			// its tab index, which selectedItemId later relies on.
			if (fragment.navigationMenu().size() < 5 &&
				fragment.navigationMenu().size() < entries.entries.count()) {
				fragment.navigationMenu().add(0, index, Menu.NONE, model.title)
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

		if (viewModel.shouldShowMenu) {
			// The default tab is stored as pendingCount too, so defaultIndex below equals the
			// selected tab in this branch.
			fragment.binding!!.bottomNav.selectedItemId = viewModel.defaultSortOrder
			viewModel.pendingCount = viewModel.defaultSortOrder
			fragment.arguments?.also {
				it.putBoolean("arg_is_tiktok", false)
				viewModel.isEnabled = false
			}
		} else {
			if (fragment.hasTiktokAgeGroup()) {
				fragment.arguments?.also {
					it.putBoolean("arg_is_tiktok", false)
					viewModel.isEnabled = false
				}
				val heroImageAlt = viewModel.heroImageAlt
				val heroImageUrl = viewModel.heroImageUrl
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
					callback = DismissListener(this)
				}
				dialog.show(fragment.childFragmentManager, "tiktok_unavailable")
			}
			fragment.binding!!.bottomNav.selectedItemId =
				viewModel.pendingCount
		}

		// A null tint list shows the loaded icons in their own colours instead of a tint.
		fragment.binding!!.bottomNav.itemIconTintList = null
		// Now find the bottom nav in the view
		val bottomNav = fragment.binding!!.bottomNav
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
			val navHostFragment = obtainNavHostFragment(fm, tag, graphResId, index, title, ageValue,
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
			// Each host detached above cleared the container's controller on destroying its view; the shown host owns it again.
			androidx.navigation.Navigation.setViewNavController(fragment.binding!!.navHostContainer, it.navController)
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

			val navHostFragment = obtainNavHostFragment(fm, tag, graphResId, index, title, ageValue, true)
			try { if (navHostFragment.navController.handleDeepLink(intent)
					&&  bottomNav.selectedItemId != index)
					bottomNav.selectedItemId = index
			}
			catch (t: NullPointerException) {
				Log.i(t.message, t.localizedMessage)
			}
		}

		fragment.bottomNavBackStackListener?.let { fm.removeOnBackStackChangedListener(it) }
		fragment.bottomNavBackStackListener = BottomNavBackStackListener(
				isSameTag,
				fm,
				firstFragmentTag,
				bottomNav,
				defaultIndex,
				selectedNavFragment
			).also { fm.addOnBackStackChangedListener(it) }

		// Properly link up iner screen navigation to toolbars
		navControllerData?.removeObservers(fragment.viewLifecycleOwner)
		navControllerData = selectedNavFragment
		selectedNavFragment.observe(fragment.viewLifecycleOwner,
			ToolbarNavObserver(fragment)
		)
	}

	/**
	 * Finds the tab's host by tag or creates it in the host container with the tab's page id and
	 * age as start arguments; a host that is not the selected tab is detached.
	 */
	private fun obtainNavHostFragment(
		fm: FragmentManager, tag: String, graphResId: Int, index: Int, pageId: String, age: Int, isSelected: Boolean
	): NavHostFragmentCompat {
		val existing = fm.findFragmentByTag(tag) as NavHostFragmentCompat?
		val navHostFragment = existing ?: NavHostFragmentCompat.create(graphResId, bundleOf("ARG_PAGE_ID" to pageId, "ARG_AGE" to age)).also {
			fm.beginTransaction().add(R.id.navHostContainer, it, tag).commitNow()
		}
		if (!isSelected) {
			fm.beginTransaction().detach(navHostFragment).commitNow()
		}
		return navHostFragment
	}

}
