/*
 * Binds a media card layout to a MediaCardPresenter. setVariable stores the presenter and sets
 * dirty bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings clears the
 * bits and copies size, blocked state, image path, title, colour and video count from the
 * presenter, then applies them all in one pass. No LiveData is observed, so the views change only
 * when a presenter is set again or the binding is invalidated.
 */
package app.databinding2

import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.domain.catalog.ShowsEntity
import com.bravolor.common.ui.ImageBindings
import com.bravolor.common.ui.view.GradientView
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.text.MessageFormat
import tv.sensical.android.R

class MediaCardBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : MediaCardBinding(bindingComponent, root, bindings[1] as ConstraintLayout, bindings[2] as ImageView, bindings[0] as LinearLayout, bindings[3] as TextView, bindings[4] as TextView) {
    @JvmField
    var mDirtyFlags: Long

    /**
     * Eight view slots; sViewsWithIds puts the three views bound only by id at slots 5, 6 and 7.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    public override fun executeBindings() {
        var mediaImagePathImagePath: String? = null
        var toolbarPrimaryColorScheme = 0
        var videoCountInt = 0
        var titleCharSequence: String? = null
        var widthInt = 0
        var heightInt = 0
        var blocked = false
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val presenter = this.presenter
        // Mask 3 covers both bits, so any pending change redoes every view. With a null presenter
        // the card gets width 0, height 0, clickable false, no image path, a colour of 0 and a
        // count of 0.
        if (dirtyFlags and 3L != 0L) {
            widthInt = if (presenter != null) presenter.width else 0
            heightInt = if (presenter != null) presenter.height else 0
            val mediaMedia: MediaEntity? = if (presenter != null) presenter.mediaEntity else null
            val ageAgeConf = if (presenter != null) presenter.ageConfig else null
            blocked = if (presenter != null) presenter.isBlocked else false
            var showsEntity: ShowsEntity? = null
            if (mediaMedia != null) {
                mediaImagePathImagePath = mediaMedia.imagePath
                // A non-null media entity must be a ShowsEntity for this cast to succeed;
                // videoCount is read from it.
                showsEntity = mediaMedia as ShowsEntity
                titleCharSequence = mediaMedia.title
            }
            val colorScheme = ageAgeConf?.colorScheme
            videoCountInt = showsEntity?.videoCount ?: 0
            // A missing ageConfig or colour scheme gives 0, which ColorDrawable draws as fully
            // transparent.
            toolbarPrimaryColorScheme = colorScheme?.toolbarPrimary ?: 0
        }
        if (dirtyFlags and 3L != 0L) {
            // The container accepts clicks only while the presenter reports the item as blocked.
            this.container!!.setClickable(blocked)
            ImageBindings.loadCroppedImage(imageView!!, mediaImagePathImagePath)
            imageView!!.background = ColorDrawable(toolbarPrimaryColorScheme)

            // The width and height from the presenter size badgeLayout, not the image view.
            ImageBindings.setViewWidth(widthInt, badgeLayout!!)
            ImageBindings.setViewHeight(heightInt, badgeLayout!!)
            // subtitleView receives the media title, while titleView receives the video count
            // formatted into a string resource.
            TextBindingAdapters.setText(this.subtitleView!!, titleCharSequence)
            this.titleView!!.text = MessageFormat.format(titleView!!.resources.getString(R.string.video_count_format), videoCountInt)
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Returns false for every slot, because nothing is registered for observation.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 15 is the presenter; any other id returns false.
        if (15 == variableId) {
            this.presenter = variable as MediaCardPresenter?
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1L }
            notifyPropertyChanged(15)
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
        // Replaces the -1 set in init, so the first rebind starts from bit 2 alone.
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.gradientView2, 6)
            sViewsWithIds.put(R.id.guideline, 5)
            sViewsWithIds.put(R.id.btnAllowVideo, 7)
        }
    }

    init {
        this.mDirtyFlags = -1
        // Views bound only by id; the casts check their types.
        bindings[7] as AppCompatButton
        bindings[6] as GradientView
        bindings[5] as Guideline
        this.container!!.setTag(null)
        this.imageView!!.setTag(null)
        this.badgeLayout!!.setTag(null)
        this.subtitleView!!.setTag(null)
        this.titleView!!.setTag(null)
        // Tagging the root with this binding lets the binding be looked up again from its view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
