/*
 * Binds a card whose single ImageView root shows a MediaCardPresenter's media image. On a new
 * presenter or a full invalidation, it loads the image and applies the presenter's width and
 * height to the view. Bit 0x1 marks setVariable and 0x2 marks invalidateAll. Nothing is observed,
 * so onFieldChange always returns false and only these two calls cause a rebind.
 */
package app.databinding2

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bravolor.common.ui.ImageBindings
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import imageload.ImageRequestOptions

class MediaCardBinding9 private constructor(bindingComponent: DataBindingComponent?, views: Array<View>, bindings: Array<Any?>) : SingleViewBinding(bindingComponent, views[0], bindings[0] as ImageView) {

    /**
     * Maps one slot from the root views with no id table; slot 0 is the ImageView the parent
     * receives.
     */
    constructor(bindingComponent: DataBindingComponent?, views: Array<View>) : this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 1, null, null)) {
    }

    var mDirtyFlags: Long = -1L

    init {
        (contentView as ImageView).setTag(null)
        // Registers this binding on the given root views.
        setRootTag(views)
        invalidateAll()
    }

    public override fun executeBindings() {

        val mDirtyFlags = synchronized(this) {
            val _localBuffer = mDirtyFlags
            mDirtyFlags = 0
            _localBuffer
        }

        // The variable is stored in viewModel and cast on each pass; setVariable accepts id 15 for
        // it.
        val viewModel: MediaCardPresenter? = viewModel as MediaCardPresenter?

        var _mediaEntity_imagePath: String? = null
        var _presenter_Height: Int = 0
        var _presenter_Width: Int = 0

        if (mDirtyFlags and 0x3L != 0L) {

            // Without a presenter, the path stays null, so the load is skipped and 0 is passed as
            // width and height.
            if (viewModel != null) {
            _presenter_Width = viewModel.width
            _presenter_Height = viewModel.height
            _mediaEntity_imagePath = viewModel.mediaEntity?.imagePath
            }

            // The request reads the view's width and height here, before the setViewWidth and
            // setViewHeight calls below run.
            val imageView = contentView as ImageView
            if (_mediaEntity_imagePath != null) {
                // Load the media image sized to the view's current bounds
                ImageBindings.imageLoader().load(_mediaEntity_imagePath).withDefaults()
                        .applyOptions(ImageRequestOptions().size(imageView.width, imageView.height))
                        .into(imageView)
            }

            ImageBindings.setViewWidth(_presenter_Width, (contentView as ImageView))
            ImageBindings.setViewHeight(_presenter_Height, (contentView as ImageView))
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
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

    public override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet: Boolean = true
        when (variableId) {
        15 -> {
                this.viewModel = variable as MediaCardPresenter?
            synchronized(this) {
                    mDirtyFlags  = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(15)
            requestRebind()
        }
            else -> {
            variableSet = false
        }
    }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

}
