/*
 * Dialog that shows profiles in a grid and reports the one the user taps. createView inflates and
 * stores the binding, and onViewCreated reads it to set up the grid, so the grid is built only
 * after createView has run. The grid uses 5 columns on tablets and 3 otherwise, with a spacing
 * decoration that is given the same column count. The profiles come from the "args_profiles"
 * argument, and entries that are not GroupUser are dropped. Each remaining profile becomes a
 * presenter marked as selected when its id equals "args_current_profile_id". A tap passes the
 * GroupUser to profileSelectListener and then dismisses the dialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.RecyclerBaseBinding
import app.model2.GroupUser
import com.bravolor.common.ui.dialog.BaseSensicalDialog
import com.bravolor.mobile.layout.onboarding.dialogs.GridSpacingItemDecoration
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.presenters.AvatarProfilePresenter
import com.bravolor.mobile.ui.rows.views.AvatarProfileView
import tv.sensical.android.R

class ProfilesDialog: BaseSensicalDialog() {

    /**
     * Stays null until createView runs; onViewCreated skips all grid setup while it is null.
     */
    private var binding: RecyclerBaseBinding? = null

    /**
     * Optional callback; when it is null, a tap still dismisses the dialog.
     */
    var profileSelectListener: ((GroupUser) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this.view != null) {
            binding?.let {
                it.recyclerView?.let { recyler ->
                    val gridLayoutColumns = if (recyler.resources.getBoolean(R.bool.isTablet)) {
                        5
                    } else {
                        3
                    }

                    val horizontalSpace = recyler.resources.getDimensionPixelSize(R.dimen.avatar_pick_dialog_horizontal_spacing)
                    val verticalSpace = recyler.resources.getDimensionPixelSize(R.dimen.avatar_pick_dialog_vertical_spacing)

                    recyler.layoutManager = GridLayoutManager(requireContext(), gridLayoutColumns)
                    // The decoration gets the same column count as the layout manager, so its
                    // spacing lines up with the grid's columns.
                    recyler.addItemDecoration(
                        GridSpacingItemDecoration(
                            horizontalSpace,
                            verticalSpace,
                            gridLayoutColumns)
                    )

                    // The "args_profiles" argument must hold an ArrayList, because a missing value
                    // fails this non-null cast.
                    val profiles = arguments?.getSerializable("args_profiles") as ArrayList<*>
                    // getLong returns 0 for a missing key, so this is null only when there are no
                    // arguments at all.
                    val currentProfileId = arguments?.getLong("args_current_profile_id")

                    val adapter = CardAdapter<AvatarProfileView>(listOf(AvatarProfileView::class.java))
                    // mapNotNull drops entries that are not GroupUser, so a list with none of them
                    // gives an empty grid.
                    adapter.replaceItems(profiles.mapNotNull { profile ->
                        (profile as? GroupUser)?.let {

                            AvatarProfilePresenter(
                                it,
                                onClickListener = { groupUser ->
                                    profileSelectListener?.invoke(groupUser)
                                    this.dismiss()
                                                   },
                                isSelected = (currentProfileId != null && currentProfileId == it.id)
                            )
                        }
                    }.toMutableList())

                    recyler.adapter = adapter
                }
            }
        }

    }


    override fun createView(container: ViewGroup): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_profiles_dialog, container, false)

        // binding was assigned just above, so the non-null assertion refers to the view that was
        // just inflated.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The base class's dismiss action closes the dialog without calling profileSelectListener.
     */
    override fun onDismissAction() {
        this.dismiss()
    }

    override fun getTitle(): String {
       return getString(R.string.select_profile)
    }

    override fun onContentReady() {

    }

}
