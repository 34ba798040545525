/*
 * Shows a media card presenter's data on a card with two images and two texts. setVariable stores
 * the presenter and sets dirty bit 1, invalidateAll sets bit 2, and both request a rebind.
 * executeBindings then takes and clears the bits under the lock and copies the image path, size,
 * podcast flag, title and video count into the views. No observable is registered, so changes
 * inside the same presenter appear only after another setVariable or invalidateAll.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.domain.catalog.ShowsEntity
import com.bravolor.common.ui.ImageBindings
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.text.MessageFormat
import tv.sensical.android.R

class MediaCardBinding8 private constructor(
  component: DataBindingComponent?,
  view: Array<View>,
  bindings: Array<Any?>
) : MediaCardBaseBinding(component,
  view[0], bindings[0] as ImageView, bindings[4] as ImageView,
  bindings[2] as TextView, bindings[3] as TextView) {

  constructor(component: DataBindingComponent?, view: Array<View>) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

  var mDirtyFlags: Long = -1

  init {
    // Each bound view's tag is cleared once mapBindings has used it; invalidateAll at the end
    // replaces the initial -1 flags with bit 2, so the first pass binds every view.
    leftImage.tag = null
    rightImage.tag = null
    (bindings[1] as ConstraintLayout).tag = null
    primaryText.tag = null
    secondaryText.tag = null
    setRootTag(view)
    invalidateAll()
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }

    val presenter = this.presenter
    var showsEntity: ShowsEntity? = null
    var imagePath: String? = null
    var title: String? = null
    var width = 0
    var height = 0
    var isPodcast = false
    var videoCount = 0

    // Mask 3 covers both bits, so a new presenter and a full invalidate take the same path; with a
    // null presenter every value keeps its default: no image path, zero width and height, no title
    // and a count of 0.
    if (dirtyFlags and 3L != 0L) {
      var mediaEntity0: MediaEntity? = null
      if (presenter != null) {
        width = presenter.width
        height = presenter.height
        mediaEntity0 = presenter.mediaEntity
        isPodcast = presenter.isPodcast
      }
      if (mediaEntity0 != null) {
        imagePath = mediaEntity0.imagePath
        showsEntity = mediaEntity0 as ShowsEntity
        title = mediaEntity0.title
      }
      videoCount = showsEntity?.videoCount ?: 0
    }

    if (dirtyFlags and 3L != 0L) {
      ImageBindings.loadCroppedImage(leftImage, imagePath)
      ImageBindings.setViewWidth(width, leftImage)
      ImageBindings.setViewHeight(height, leftImage)
      ImageBindings.setViewVisible(rightImage, isPodcast)
      TextViewBindingAdapter.setText(primaryText, title)
      val strFormat = secondaryText.resources.getString(R.string.video_count_format)
      // MessageFormat formats the Int argument with the default locale's number format, so in US
      // English a count of 1234 fills a {0} placeholder as 1,234.
      secondaryText.text = MessageFormat.format(strFormat, videoCount)
    }
  }

  override fun setVariable(value: Int, valueObj0: Any?): Boolean {
    if (15 != value) {
      return false
    }

    presenter = valueObj0 as MediaCardPresenter?
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 1
    }

    this.notifyPropertyChanged(15)
    this.requestRebind()
    return true
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L)
        return true
      else
        return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2
    }

    this.requestRebind()
  }

  override fun onFieldChange(field: Int, arg0: Any?, field0: Int): Boolean {
    return false
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
      this.put(R.id.guideline, 5)
      this.put(R.id.gradientView2, 6)
    }
  }
}
