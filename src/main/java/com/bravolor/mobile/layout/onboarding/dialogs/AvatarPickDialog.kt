/*
 * Shows a grid of avatar cards to pick from and, when Save is pressed, returns the chosen image
 * URL through avatarCallback. Once the root view has been laid out, onViewCreated caps the
 * container height, sizes the grid from the RecyclerView's measured width, starts loading avatars
 * and attaches the observers; card size depends on that measured width, so this waits for layout.
 * A click updates the selection flags on the view model's presenters and publishes the changed
 * indices. SelectedIndicesObserver then redraws those cards and enables Save. The view model,
 * adapter and save button are the state the dialog shares with its helper listener and observer
 * classes.
 */
package com.bravolor.mobile.layout.onboarding.dialogs

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics3.ScreenName
import com.bravolor.common.ui.SelectionListener
import com.bravolor.common.ui.dialog.BaseSensicalDialog
import com.bravolor.mobile.ui.cards.views.AvatarCardView
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.sensical.android.R

class AvatarPickDialog : BaseSensicalDialog(), AvatarCardView.OnAvatarClickListener {
    /**
     * Koin builds this lazily with the "initial_tag" argument read by InitialTagProvider, so the
     * arguments must already be set, as newInstance does, before first access.
     */
    val viewModel: AvatarPickDialogViewModel by viewModel(
            parameters = InitialTagProvider(this),
    )

    /**
     * Assigned in setupViews and read by both observers; it stays null if the layout has no
     * recyclerView.
     */
    var adapter: CardAdapter<*>? = null

    /**
     * Set by the caller; SaveButtonClickListener reports the chosen image URL through it with code
     * 100.
     */
    var avatarCallback: SelectionListener<Any?>? = null

    /**
     * Found in setupViews; SelectedIndicesObserver enables it after any selection change.
     */
    var saveButton: MaterialButton? = null

    override fun getScreenType(): ScreenName = ScreenName.SelectProfileAvatar

    override fun getTitle() = resources.getString(R.string.select_avatar)

    /**
     * Moves the selection to position by clearing the flag on the previous card, setting it on the
     * new one and publishing the indices of both cards. For example, with selectedIndex 2, a click
     * at 5 publishes [2, 5], while a click at 2 publishes only [2]. The flags change in place on
     * the presenters, so avatars itself does not emit.
     */
    override fun onAvatarClick(position: Int) {
        val viewModel = viewModel
        val selectedIndices = arrayListOf<Int>()
        val selectedIndex = viewModel.selectedIndex
        val allAvatars = viewModel.mutableAvatars
        if (selectedIndex != null && position != selectedIndex) {
            allAvatars.value?.get(selectedIndex)?.isSelected = false
            selectedIndices.add(selectedIndex)
        }
        viewModel.selectedIndex = position
        allAvatars.value?.get(position)?.isSelected = true
        selectedIndices.add(position)
        // Setting this value always triggers SelectedIndicesObserver, even when the same card is
        // clicked again.
        viewModel.mutableSelectedIndices.value = selectedIndices
    }

    /**
     * Both observers are tied to the view lifecycle owner, so LiveData stops delivering to them
     * once the view is destroyed.
     */
    private fun observeViewModel(dialog: AvatarPickDialog) {
        dialog.viewModel.avatars.observe(dialog.viewLifecycleOwner, AvatarListObserver(dialog))
        dialog.viewModel.selectedIndices.observe(dialog.viewLifecycleOwner, SelectedIndicesObserver(dialog))
    }

    private fun setupViews(dialog: AvatarPickDialog) {
        dialog.view?.apply {
            this.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                val viewModel = dialog.viewModel
                val isTablet = resources.getBoolean(R.bool.isTablet)
                val columns = if (isTablet) 5 else 3
                val horizontalSpacing = resources.getDimensionPixelSize(
                        R.dimen.avatar_pick_dialog_horizontal_spacing)
                val verticalSpacing = resources.getDimensionPixelSize(
                        R.dimen.avatar_pick_dialog_vertical_spacing)
                // Splits the width left after the gaps between columns evenly across the columns.
                // For example, a 1000 px width, 3 columns and 20 px spacing give (1000 - 40) / 3 =
                // 320 px. measuredWidth is only meaningful after layout.
                val cardSize = (measuredWidth - (horizontalSpacing * (columns - 1))) / columns

                // LiveData hands its latest value to any new observer, so the loaded list still
                // reaches the adapter if it arrives before observeViewModel runs.
                viewModel.loadFirestoreAvatars(cardSize)

                this.layoutManager = GridLayoutManager(dialog.requireContext(), columns)
                this.addItemDecoration(GridSpacingItemDecoration(horizontalSpacing, verticalSpacing, columns))
                // The adapter is built only for AvatarCardView and stored both on the dialog, for
                // the observers, and on the RecyclerView.
                listOf(AvatarCardView::class.java)
                .let { viewWrappers ->
                    CardAdapter<AvatarCardView>(viewWrappers)
                }.also { adapter ->
                    dialog.adapter = adapter
                    this.adapter = adapter
                }
            }
            val dialog1 = dialog
            this.findViewById<MaterialButton?>(R.id.btSave)?.also { saveButton ->
                dialog1.saveButton = saveButton
                saveButton.setOnClickListener(SaveButtonClickListener(dialog = dialog))
            }
        }
    }

    /**
     * Sets the container height so the dialog fills 80% of the screen height. For example, a 2000
     * px screen gives 1600 px, and with 200 px of paddings, margins and title the container gets
     * 1400 px. API 30 and later read the window bounds; older versions read the default display's
     * metrics. Missing margin params count as 0.
     */
    private fun adjustDialogHeight(dialog: AvatarPickDialog, view: View) {
        val screenHeight =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = dialog.requireActivity().windowManager.currentWindowMetrics
                metrics.bounds.height()
            } else {
                DisplayMetrics().also {
                    dialog.requireActivity().windowManager.defaultDisplay.getMetrics(it)
                }.heightPixels
            }
        view.findViewById<ViewGroup?>(R.id.containerView)?.let { recyclerView ->
            val titleHeight = view.findViewById<View?>(R.id.titleText)?.let { title ->
                title.measuredHeight + ((title.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + ((title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            } ?: 0
            // 80% of the screen's height
            val maxHeight = (screenHeight * 0.8).toInt()
            // Total height used by paddings, margins and the title
            val usedHeight =
                (view.paddingBottom + view.paddingTop + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + titleHeight + ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            // Adjust the height of the container view
            recyclerView.layoutParams.height = maxHeight - usedHeight
        }
    }

    /**
     * Work that needs measurements runs now if the view is laid out with no pending layout
     * request; otherwise it runs on the first layout change. The listener removes itself, so setup
     * and observer registration happen once per view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Run the setup once the view has been laid out
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            adjustDialogHeight(this, view)
            setupViews(this)
            observeViewModel(this)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    adjustDialogHeight(this@AvatarPickDialog, view)
                    setupViews(this@AvatarPickDialog)
                    observeViewModel(this@AvatarPickDialog)
                }
            })
        }
    }

    override fun onDismissAction() {
        dismiss()
    }

    override fun onContentReady(): Unit = Unit

    override fun shouldSkipCollapsed() = false

    /**
     * Inflates without a parent and ignores container, so no root layout params are created from
     * the XML here.
     */
    override fun createView(container: ViewGroup): View =
        LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_avatar_pick_dialog, null, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String? = AvatarPickDialog::class.simpleName

        /**
         * Arguments are set only for a non-null initialTag. Without them InitialTagProvider yields
         * null, and no card starts selected.
         */
        fun newInstance(initialTag: String?) =
            AvatarPickDialog().also { fragment ->
                if (initialTag != null) {
                    Bundle().apply {
                        putString("initial_tag", initialTag)
                    }.also {
                        fragment.arguments = it
                    }
                }
            }
    }
}
