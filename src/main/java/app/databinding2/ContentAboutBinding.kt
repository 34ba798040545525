/*
 * Binds an about screen layout to a ContentAboutViewModel and refreshes its views in batches. A
 * call to setVariable, or a change in the view model's backgroundColor LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits, clears them, and
 * refreshes only the views each set bit covers. Bit 1 marks a colour change reported through
 * onFieldChange, bit 2 a new view model, and bit 4 a full refresh from invalidateAll. Taps on the
 * logo and poster views come back through the two ClickListener fields into onClick, keyed by
 * callback id.
 */
package app.databinding2

import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import com.bravolor.common.ui.ImageBindings
import com.bravolor.mobile.layout.content.about.ContentAboutViewModel
import tv.sensical.android.R

/**
 * Index numbers in bindings follow the order in which mapBindings fills the array: the parent gets
 * the views at 1, 9, 4, 3 and 5, this class keeps 0, 2 and 6, and 7 and 8 are only type-checked.
 */
class ContentAboutBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : AboutBinding(bindingComponent, root, bindings[1] as ImageView, bindings[9] as RecyclerView, bindings[4] as TextView, bindings[3] as TextView, bindings[5] as TextView), ClickListener.ClickCallback {
    @JvmField
    var mDirtyFlags: Long

    @JvmField
	val rootLayout: ConstraintLayout

    @JvmField
	val posterImage: ImageView
    @JvmField
	val divider: View

    @JvmField
	val closeClickListener: ClickListener
    @JvmField
	val playClickListener: ClickListener

    /**
     * Ten view slots; sViewsWithIds places the three views bound only by id at slots 7 to 9.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    // listener methods
    override fun onClick(callbackId: Int) {
        // Ids come from the ClickListener fields: playClickListener passes 1 and
        // closeClickListener passes 2. Both branches call onBackClicked, and a null viewModel
        // makes the tap do nothing.
        when (callbackId) {
            1 -> {
                val currentViewModel = viewModel
                currentViewModel?.onBackClicked()
            }
            2 -> {
                val currentViewModel = viewModel
                currentViewModel?.onBackClicked()
            }
        }
    }

    public override fun executeBindings() {
        var subtitlePlain: String? = null
        var bodyText: String? = null
        var subtitleLabel: String? = null
        var backLive: Int? = null
        // Taking the bits and zeroing them in one locked step means a change that arrives while
        // views are being updated sets a fresh bit and triggers another pass rather than being
        // dropped.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val viewModel = this.viewModel
        // Mask 7 covers all three bits. For example, after setVariable leaves bit 2, 2 and 7 is
        // nonzero, so colour and text are refreshed, while 2 and 4 is zero, so the listeners are
        // not attached again.
        if (dirtyFlags and 7L != 0L) {
            if (dirtyFlags and 6L != 0L) {
                var titlePlain: String? = null
                if (viewModel != null) {
                    subtitlePlain = viewModel.subtitle
                    bodyText = viewModel.aboutDescription
                    titlePlain = viewModel.aboutTitle
                }
                // The title view shows this formatted resource with aboutTitle inserted, while the
                // subtitle view gets the raw subtitle.
                subtitleLabel = java.lang.String.format(subtitleView!!.resources.getString(R.string.fragment_content_about_title), titlePlain)
            }
            val stringColorLive = if (viewModel != null) viewModel.backgroundColor else null
            // Slot 0 ties this LiveData to localFieldId 0 in onFieldChange(); it replaces any observer left
            // from an earlier viewModel.
            updateLiveDataRegistration(0, stringColorLive)
            backLive = stringColorLive?.value
        }
        // Only invalidateAll sets bit 4, so listeners and the tablet-only poster visibility are
        // applied on the first pass and on full refreshes only.
        if (dirtyFlags and 4L != 0L) {
            this.logoView!!.setOnClickListener(this.playClickListener)
            this.posterImage.setOnClickListener(this.closeClickListener)
            ImageBindings.setViewVisible(this.posterImage, this.posterImage.resources.getBoolean(R.bool.isTablet))
        }
        if (dirtyFlags and 7L != 0L) {
            // A null viewModel or an unset colour unboxes to 0, a fully transparent colour.
            this.rootLayout.background = ColorDrawable(ViewDataBinding.safeUnbox(backLive))
            ImageBindings.setBackgroundTint(this.divider, backLive)
        }
        if (dirtyFlags and 6L != 0L) {
            TextBindingAdapters.setText(this.bodyView!!, bodyText)
            TextBindingAdapters.setText(this.subtitleView!!, subtitlePlain)
            TextBindingAdapters.setText(this.titleView!!, subtitleLabel)
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the backgroundColor LiveData, is registered, and only fieldId 0 marks bit
        // 1; returning true asks the base class to schedule a rebind.
        if (localFieldId != 0) {
            return false
        }
        `object` as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 17 is the view model; any other id returns false so the caller knows the
        // variable was not taken.
        if (17 == variableId) {
            viewModel = variable as ContentAboutViewModel?
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 2L }
            notifyPropertyChanged(17)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

	override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, replacing the -1 set in init; bit 4 also lies inside masks 7
        // and 6, so every block in executeBindings runs.
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.svScrollView, 7)
            sViewsWithIds.put(R.id.tvBenefitsTitle, 8)
            sViewsWithIds.put(R.id.rvTagList, 9)
        }
    }

    init {
        this.mDirtyFlags = -1
        // Views bound only by id; the casts check their types.
        bindings[7] as NestedScrollView
        bindings[8] as TextView
        this.logoView!!.setTag(null)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.posterImage = bindings[2] as ImageView
        this.posterImage.setTag(null)
        this.divider = bindings[6] as View
        this.divider.setTag(null)
        this.bodyView!!.setTag(null)
        this.subtitleView!!.setTag(null)
        this.titleView!!.setTag(null)
        // Tagging the root with this binding lets the binding be looked up again from its view.
        root.setTag(R.id.dataBinding, this)
        // These callback ids must match the branches in onClick.
        this.closeClickListener = ClickListener(this, 2)
        this.playClickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
