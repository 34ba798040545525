/*
 * Shows a profile's blocked shows and videos as swimlane rows and lets the parent unblock one
 * through a confirmation dialog. Setup reads the profile id and asks the view model to load it.
 * Row lists come back through ContentListObserver into the adapter, and a None event triggers a
 * reload. profileId must be set in initNavController before any click or event, because
 * ContentActionCallback and ContentActionHandler both read it with a non-null assertion.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering

import android.os.Bundle
import android.view.View
import analytics3.ScreenName
import annotations.FragmentLayout
import app.domain.catalog.ShowsEntity
import com.bravolor.common.ui.dialog.AgeGroupDialog
import com.bravolor.common.ui.dialog.AllowContentDialog
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.cards.views.BlockedShowView
import com.bravolor.mobile.ui.cards.views.BlockedTileCardView
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.views.SwimlaneRowView
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Event.EventObserver
import app.databinding2.ContentFilteringBinding as FragmentParentalContentFilteringBinding
import tv.sensical.android.R

/**
 * The fragment for showing the blocked content details.
 *
 */
@FragmentLayout(R.layout.fragment_parental_content_filtering)
class ContentFilteringDetailsFragment :
    BaseViewModelFragment<FragmentParentalContentFilteringBinding, ContentFilteringDetailsViewModel>(
        ContentFilteringDetailsViewModel::class
    ), BlockedShowView.onAllowShowClickListener, BlockedTileCardView.onAllowVideoClickListener {

    override fun getAnalyticsScreen(): ScreenName =
        ScreenName.ContentFilterDetail

    private val rowViewClasses: List<Class<out BaseBindingView<*, *>>> = listOf(
        SwimlaneRowView::class.java
    )

    /**
     * Created on first access in initNavController, so one adapter serves this fragment instance
     * and ContentListObserver later reaches it through binding.filterList.
     */
    private val adapter by lazy {
        CardAdapter<View>(rowViewClasses)
    }

    /**
     * Gets the Profile Id.
     */
    var profileId: Long? = null

    /**
     * Flag to refresh the previous view.
     */
    var isRefreshed = false

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)

        binding!!.filterList.adapter = adapter

        // Bundle.getLong returns 0 when the key is missing, while null arguments leave profileId
        // null and the next line throws.
        profileId = arguments?.getLong("profileId")
        viewModel.onSetupViews(profileId!!)
    }

    /**
     * Implementation of the [BlockedShowView.onAllowShowClickListener]
     * and the [BlockedTileCardView.onAllowVideoClickListener] interfaces.
     * @param entity The selected item.
     */
    override fun onButtonClick(entity: MediaEntity?) {
        // Throws on a null entity; after this statement the compiler treats entity as non-null for
        // the type checks below.
        entity!!
        // The dialog texts come from the loaded details, so a click before details has a value, or
        // when it has no allowContentModal, throws here.
        val allowContent = viewModel.details.value?.allowContentModal!!

        val id: String
        val isShow: Boolean
        // A video is identified by its referenceId and a show by its id; any other entity type
        // returns without showing a dialog.
        when (entity) {
            is VideoEntity -> {
                isShow = false
                id = entity.referenceId
            }
            is ShowsEntity -> {
                isShow = true
                id = entity.id
            }
            else -> return
        }

        // The dialog receives the item id, whether it is a show, and the title, body and two
        // button labels from the details modal as arguments.
        val dialog = AllowContentDialog()
        val bundle = Bundle()
        bundle.putString("CONTENT_ID", id)
        bundle.putBoolean("CONTENT_IS_SHOW", isShow)
        bundle.putString("CONTENT_TITLE", allowContent.title)
        bundle.putString("CONTENT_BODY", allowContent.description)
        bundle.putString("CONTENT_ACTION", allowContent.ctaAllowContent)
        bundle.putString("CONTENT_ACTION_2", allowContent.ctaCancel)
        dialog.arguments = bundle

        // On the secondary action the callback sets isRefreshed, posts a ToggleState on the
        // default EventBus, writes isRefreshed into the previous back-stack entry, and asks the
        // view model to remove the video or show for profileId.
        dialog.listener = ContentActionCallback(dialog, entity, this)
        dialog.show(requireFragmentManager(), AgeGroupDialog.TAG)
    }

    override fun observeViewModel(viewModel: ContentFilteringDetailsViewModel) {
        with(viewModel) {
            // Each new row list replaces the adapter's items as a whole.
            rows.observe(viewLifecycleOwner, ContentListObserver(this@ContentFilteringDetailsFragment))

            // The handler acts only on ContentFilteringState.None, reloading the views for
            // profileId, and ignores every other state.
            events.observe(viewLifecycleOwner, EventObserver(ContentActionHandler(
                this, this@ContentFilteringDetailsFragment
            )))
        }
    }

    companion object {
        /**
         * The default id.
         */
        const val DEFAULT_ID = 0
    }
}
