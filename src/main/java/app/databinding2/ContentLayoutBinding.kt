/*
 * Binds the content-details layout to a ContentDetailsViewModel held in presenter. Five LiveData
 * values and one ObservableField drive the visibility, selection, image, colours and texts of the
 * views, and four click listeners route taps back to the model. Observed fields 0 to 5 set bits
 * 0x1 to 0x20 in mDirtyFlags, a new presenter sets 0x40 and a full invalidation sets 0x80.
 * executeBindings clears these bits and rereads a field only when its own bit, 0x40 or 0x80 is
 * set. The mediaEntity check is not registered, so it is redone only on a new presenter or a full
 * invalidation.
 */
package app.databinding2

import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import viewmodel.BaseViewModel
import callback.ClickListener
import com.bravolor.common.ui.ImageBindings
import com.bravolor.common.ui.view.GradientView
import com.bravolor.mobile.layout.content.ContentDetailsState
import com.bravolor.mobile.layout.content.ContentDetailsViewModel
import com.bravolor.sensical.domain.media.models.MediaEntity
import app.domain.catalog.ShowsEntity
import tv.sensical.android.R

class ContentLayoutBinding private constructor(bindingComponent: DataBindingComponent?, v: View, bindings: Array<Any?>) : ContentCardBinding(bindingComponent, v, bindings[6] as ImageView, bindings[1] as ImageView, bindings[7] as ImageView, bindings[4] as ImageButton, bindings[0] as MotionLayout, bindings[3] as View, bindings[5] as TextView, bindings[8] as TextView, bindings[11] as TextView, bindings[2] as GradientView, bindings[10] as View), ClickListener.ClickCallback {

    /**
     * Maps 13 slots: 0 to 8 are tagged views and 9 to 12 come from sViewsWithIds. The private
     * constructor passes the parent the slots it needs by index.
     */
    constructor(bindingComponent: DataBindingComponent?, v: View) : this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 13, null, sViewsWithIds)) {
    }

    var mDirtyFlags: Long = -1L

    val mCallback3: ClickListener
    val mCallback1: ClickListener
    val mCallback4: ClickListener
    val mCallback2: ClickListener

    init {
        this.imageStart.setTag(null)
        this.imageEnd.setTag(null)
        this.imageCenter.setTag(null)
        this.buttonClose.setTag(null)
        this.layoutMotion.setTag(null)
        this.viewOverlay.setTag(null)
        this.textTitle.setTag(null)
        this.textSubtitle.setTag(null)
        this.gradientBackground.setTag(null)
        v.setTag(R.id.dataBinding, this)
        // Built with ids 1 to 4, the same ids onClick branches on. They exist before
        // invalidateAll, so the first pass attaches non-null listeners.
        this.mCallback3 = ClickListener(this, 3)
        this.mCallback1 = ClickListener(this, 1)
        this.mCallback4 = ClickListener(this, 4)
        this.mCallback2 = ClickListener(this, 2)
        invalidateAll()
    }

    public override fun executeBindings() {
        var title: String? = null
        val headerColor: Int?
        var aboutTitle: String? = null
        var isVisible: Boolean = false
        var aboutContentShowContentVideos: Boolean = false
        var isPodcast: Boolean = false
        val background: Int?
        var aboutContent: String? = null
        var isInFavorites: Boolean = false
        var titleGetValueLog: String? = null
        var headerColorGetValueLog: Int? = null
        var backgroundGetValueLog: Int? = null
        var isInFavoritesGetValueLog: Boolean? = null
        var aboutContentGetValueLog: String? = null
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        val mDirtyFlags = synchronized(this) {
            val _localBuffer = mDirtyFlags
            mDirtyFlags = 0
            _localBuffer
        }

        val viewModel: ContentDetailsViewModel? = presenter

        // 0xff covers every bit. With none set, the else branch only gives the vals a definite
        // value, and no update below runs.
        if (mDirtyFlags and 0xffL != 0L) {

            // Each mask pairs one field's bit with 0xc0; for example 0xc1 = 0x80 | 0x40 | 0x1, so
            // showContentVideos is reread on its own change, a new presenter or a full
            // invalidation.
            if (mDirtyFlags and 0xc1L != 0L) {

                val viewModelShowContentVideos: LiveData<Boolean>? = viewModel?.showContentVideos

                    // The local field ids 0 to 5 registered in this method are the ids
                    // onFieldChange dispatches on.
                    updateLiveDataRegistration(0, viewModelShowContentVideos)

                // A null model, LiveData or value unboxes to false.
                isVisible = ViewDataBinding.safeUnbox(viewModelShowContentVideos?.value)
            }

            if (mDirtyFlags and 0xc2L != 0L) {

                val viewModelBackground: LiveData<Int>? = viewModel?.backgroundColor()

                updateLiveDataRegistration(1, viewModelBackground)

                backgroundGetValueLog = viewModelBackground?.value
            }

            if (mDirtyFlags and 0xc4L != 0L) {

                val viewModelHeaderColor: LiveData<Int>? = viewModel?.headerColor()

                updateLiveDataRegistration(2, viewModelHeaderColor)

                headerColorGetValueLog = viewModelHeaderColor?.value
            }

            if (mDirtyFlags and 0xc8L != 0L) {

                val viewModelToolbarTitle: LiveData<String>? = viewModel?.toolbarTitle

                updateLiveDataRegistration(3, viewModelToolbarTitle)

                titleGetValueLog = viewModelToolbarTitle?.value
            }

            // mediaEntity is read with get() but never registered, so a change to it alone does
            // not rebind. isPodcast is true only for a ShowsEntity whose mediaType is exactly
            // "podcast".
            if (mDirtyFlags and 0xc0L != 0L && viewModel != null) {

                val mediaEntity: MediaEntity? = viewModel.mediaEntity.get()
                if (mediaEntity is ShowsEntity) {
                    isPodcast = mediaEntity.mediaType == "podcast"
                }
            }

            if (mDirtyFlags and 0xd0L != 0L) {

                val viewModelIsInFavorites: LiveData<Boolean>? = viewModel?.isInFavorites

                updateLiveDataRegistration(4, viewModelIsInFavorites)

                isInFavoritesGetValueLog = viewModelIsInFavorites?.value

                isInFavorites = ViewDataBinding.safeUnbox(isInFavoritesGetValueLog)
            }

            if (mDirtyFlags and 0xe0L != 0L) {

                val viewModelDetailsData: ObservableField<ContentDetailsViewModel.DetailsData>? = viewModel?.detailsData

                // detailsData is an ObservableField, so it uses updateRegistration instead of the
                // LiveData variant; both report to onFieldChange.
                updateRegistration(5, viewModelDetailsData)

                val aboutContentGetValue: ContentDetailsViewModel.DetailsData? = viewModelDetailsData?.get()

            // With no details, all three keep their defaults: null texts and false for
            // showContentVideos.
            if (aboutContentGetValue != null) {
                    aboutContentGetValueLog = aboutContentGetValue.content
                    aboutContentShowContentVideos = aboutContentGetValue.showContentVideos
                    title = aboutContentGetValue.title
                }

                // Formats title into a string from textSubtitle's resources. This runs whenever
                // 0x20, 0x40 or 0x80 is set, even when title is null.
                aboutTitle = String.format(this.textSubtitle.getResources().getString(R.string.fragment_content_about_title), title)
            }
            // These vals are copied only inside the dirty branch, so the else branch can give them
            // null.
            background = backgroundGetValueLog
            headerColor = headerColorGetValueLog
            aboutContent = aboutContentGetValueLog
        }
        else {
            title = null
            headerColor = null
            aboutTitle = null
            isVisible = false
            aboutContentShowContentVideos = false
            isPodcast = false
            background = null
            aboutContent = null
            isInFavorites = false
        }

        if (mDirtyFlags and 0x80L != 0L) {

        // Click listeners are set only on a full invalidation; each onClick branch reads presenter
        // when tapped.
        this.imageStart.setOnClickListener(mCallback2)
        this.imageCenter.setOnClickListener(mCallback3)
        this.buttonClose.setOnClickListener(mCallback1)
        this.textSubtitle.setOnClickListener(mCallback4)
        }
        if (mDirtyFlags and 0xc1L != 0L) {

            ImageBindings.setViewVisible(this.imageStart, isVisible)
        }
        if (mDirtyFlags and 0xd0L != 0L) {

            this.imageStart.setSelected(isInFavorites)
        }
        if (mDirtyFlags and 0xc8L != 0L) {

            // imageEnd is loaded from the toolbarTitle value, which is passed on even when null.
            ImageBindings.loadImageSized(this.imageEnd, titleGetValueLog)
        }
        if (mDirtyFlags and 0xc0L != 0L) {
        // Motion interaction is off for anything that is not a podcast show, and also when there
        // is no presenter.
        this.layoutMotion.setInteractionEnabled(isPodcast)
        }
        if (mDirtyFlags and 0xc2L != 0L) {

            // A null background unboxes to 0, which as a colour is fully transparent.
            this.viewOverlay.setBackground(ColorDrawable(ViewDataBinding.safeUnbox(background)))
        }
        if (mDirtyFlags and 0xe0L != 0L) {

            // textTitle gets the details content and textSubtitle the formatted title. textTitle's
            // visibility follows the details' own showContentVideos flag, not the LiveData of the
            // same name.
            TextBindingAdapters.setText(this.textTitle, aboutContent)
            ImageBindings.setViewVisible(this.textTitle, aboutContentShowContentVideos)
            TextBindingAdapters.setText(this.textSubtitle, aboutTitle)
        }
        if (mDirtyFlags and 0xc4L != 0L) {

            ImageBindings.setBackgroundTint(this.gradientBackground, headerColor)
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask tested, so assigning rather than ORing still rebinds
            // everything.
            mDirtyFlags = 128
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setPresenter(presenter: ContentDetailsViewModel?) {
    this.presenter = presenter
    synchronized(this) {
            mDirtyFlags  = mDirtyFlags or 0x40L
    }
    // 17 is the same variable id setVariable accepts; notifying it lets property-change callbacks
    // registered on this binding hear of the new presenter.
    notifyPropertyChanged(17)
    requestRebind()
    }

    /**
     * Any other id returns false, and a value of the wrong type fails the cast inside
     * setPresenter's call.
     */
    public override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet: Boolean = true
        when (variableId) {
        17 -> {
                setPresenter(variable as ContentDetailsViewModel?)
            variableSet = true
        }
            else -> {
            variableSet = false
        }
    }
        return variableSet
    }

    /**
     * Local field id n sets bit 1 shl n; for example, id 4 (isInFavorites) sets 0x10. Only fieldId
     * 0, the whole-value change, marks the bit, and anything else returns false and schedules no
     * rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
        0 -> {
            return onChangeViewModelShowContentVideos(fieldId)
        }
        1 -> {
            return onChangeViewModelBackground(fieldId)
        }
        2 -> {
            return onChangeViewModelHeaderColor(fieldId)
        }
        3 -> {
            return onChangeViewModelToolbarTitle(fieldId)
        }
        4 -> {
            return onChangeViewModelIsInFavorites(fieldId)
        }
        5 -> {
            return onChangeViewModelDetailsData(fieldId)
        }
        }
        return false
    }

    private fun onChangeViewModelShowContentVideos(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
                synchronized(this) {
                        mDirtyFlags  = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelBackground(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
                synchronized(this) {
                        mDirtyFlags  = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelHeaderColor(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
                synchronized(this) {
                        mDirtyFlags  = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelToolbarTitle(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
                synchronized(this) {
                        mDirtyFlags  = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelIsInFavorites(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
                synchronized(this) {
                        mDirtyFlags  = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelDetailsData(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
                synchronized(this) {
                        mDirtyFlags  = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    public override fun onClick(sourceId: Int) {
    when(sourceId) {
        1 -> {

                // Case 1 reaches updateState through the BaseViewModel<ContentDetailsState> type
                // of the same presenter. Every branch does nothing when presenter is null.
                val viewModel: BaseViewModel<ContentDetailsState>? = presenter
                if (viewModel != null) {
                    viewModel.updateState(ContentDetailsState.EmptyState.instance)
                }
            }
        2 -> {

            val viewModel: ContentDetailsViewModel? = presenter
            if (viewModel != null) {
                viewModel.updateFavorites()
            }
        }
        3, 4 -> {

            val viewModel: ContentDetailsViewModel? = presenter
            if (viewModel != null) {
                viewModel.navigateBack()
            }
        }
    }
    }

    companion object {

        // Collection of ViewId's
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Slots 9 to 12 are views found by id; these indices must match those read in the private
         * constructor.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.vTopGradient, 9)
            sViewsWithIds.put(R.id.vContentToolbar, 10)
            sViewsWithIds.put(R.id.tvTitle, 11)
            sViewsWithIds.put(R.id.sensicalLogo, 12)
        }
    }
}
