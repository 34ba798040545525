/*
 * Switches bottom tabs by attaching the chosen NavHostFragment and detaching the others in one
 * back-stack transaction. It then publishes the new selection through shared Ref holders, the
 * NavController LiveData and the callbacks. Saved state, action items, reselection, unmapped ids
 * and missing fragments all return false instead.
 */
package com.bravolor.mobile.utils.extensions;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Keeps fragments in a raw SparseArray keyed by int id, together with the manager used to show
 * them.
 * Switches the bottom tabs: a tab listed in actionsById runs its action instead of opening; any
 * other tab's host is attached (the first tab's back stack entry keeps the way back to it).
 */
public final class BottomNavSelectionListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final HashMap<Integer, String> actionsById;
    public final FragmentManager fragmentManager;
    public final SparseArray<String> indexToTags;
    public final Ref.ObjectRef<String> selectedTag;
    public final String firstFragmentTag;
    public final Ref.BooleanRef isOnFirstFragment;
    public final Function1<MenuItem, Unit> onItemSelected;
    public final MutableLiveData<NavController> selectedNavController;
    public final Function1<Fragment, Unit> onFragmentVisible;
    public final Function1<String, Unit> onAction;

    public BottomNavSelectionListener(HashMap<Integer, String> actionsById, FragmentManager fragmentManager,
                                      SparseArray<String> indexToTags, Ref.ObjectRef<String> selectedTag,
                                      String firstFragmentTag, Ref.BooleanRef isOnFirstFragment,
                                      Function1<MenuItem, Unit> onItemSelected,
                                      MutableLiveData<NavController> selectedNavController,
                                      Function1<Fragment, Unit> onFragmentVisible,
                                      Function1<String, Unit> onAction) {
        this.actionsById = actionsById;
        this.fragmentManager = fragmentManager;
        this.indexToTags = indexToTags;
        this.selectedTag = selectedTag;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.onItemSelected = onItemSelected;
        this.selectedNavController = selectedNavController;
        this.onFragmentVisible = onFragmentVisible;
        this.onAction = onAction;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Transactions and back-stack pops after the state is saved throw IllegalStateException,
        // so the tap is ignored.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String action = actionsById.get(item.getItemId());
        if (action != null) {
            onAction.invoke(action);
            // Returning false keeps the action item from showing as selected.
            return false;
        }
        // indexToTags is looked up by menu item id.
        String newTag = indexToTags.get(item.getItemId());
        if (newTag == null || newTag.equals(selectedTag.element)) {
            return false;
        }
        // Runs before the fragment lookup, so it fires even when that lookup fails below.
        onItemSelected.invoke(item);
        // Undoes any earlier tab switch, which was recorded under firstFragmentTag; the pop is
        // queued ahead of the transaction committed below.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Every tag must name a NavHostFragment, or the cast throws.
        NavHostFragment selected = (NavHostFragment) fragmentManager.findFragmentByTag(newTag);
        if (selected == null) {
            // The pop and onItemSelected have already run, but the selection state is left
            // unchanged.
            return false;
        }
        // For the first tab the pop alone restores it by reversing the last switch, so no
        // transaction is needed.
        if (!newTag.equals(firstFragmentTag)) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .attach(selected)
                    .setPrimaryNavigationFragment(selected);
            for (int i = 0; i < indexToTags.size(); i++) {
                String tag = indexToTags.valueAt(i);
                Fragment other = fragmentManager.findFragmentByTag(tag);
                if (!tag.equals(newTag) && other != null) {
                    transaction.detach(other);
                }
            }
            transaction.addToBackStack(firstFragmentTag).setReorderingAllowed(true).commit();
        }
        // Example with tabs A first and B: moving to B sets the flag false; going back to A pops
        // B's entry and sets it true.
        selectedTag.element = newTag;
        isOnFirstFragment.element = newTag.equals(firstFragmentTag);
        // setValue must be called on the main thread.
        selectedNavController.setValue(selected.getNavController());
        onFragmentVisible.invoke(selected);
        // True lets the bottom bar mark the item as selected.
        return true;
    }
}
