/*
 * Binds a live-section layout to a LiveViewModel: its themeColor LiveData colors a gradient that
 * fades from that color to transparent, its liveInfo fills the status text, and clicking the
 * action button sets the model back to the idle state. setVariable and onFieldChange each OR a bit
 * into dirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views that depend on them.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickListener
import com.bravolor.common.ui.view.GradientView
import com.bravolor.mobile.layout.live.LiveState
import com.bravolor.mobile.layout.live.LiveViewModel
import com.google.android.material.button.MaterialButton
import tv.sensical.android.R

class LiveSectionBinding private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) :
    LiveActionBinding(component, view, bindings[2] as MaterialButton, bindings[3] as TextView), ClickListener.ClickCallback {
    // Dirty bits: 0x1 themeColor, 0x2 view model, 0x4 initial binding
    var dirtyFlags: Long = -1

    val gradientView: GradientView
    val clickListener: ClickListener

    /**
     * mapBindings fills 14 slots: the views listed in SPARSE_VIEW_IDS go to indexes 4 to 13, and
     * indexes 0 to 3 hold the scroll view, gradient, button and status text that the primary
     * constructor reads.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 14, null, SPARSE_VIEW_IDS)
    )

    init {
        actionButton.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        this.gradientView = bindings[1] as GradientView
        this.gradientView.setTag(null)
        statusText.setTag(null)
        // Clearing the per-view tags above leaves only the root tagged, and it carries this
        // binding under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this)
        this.clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * sourceId is ignored because clickListener is attached only to the action button.
     */
    override fun onClick(sourceId: Int) {
        liveModel?.setState(LiveState.Idle.INSTANCE)
    }

    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        var viewModel = liveModel
        var lengthSrc: Int? = null
        var lengthMask = 0
        var strDes: String? = null
        val changedMask = flags and 0x7L
        if (changedMask != 0L) {
            // liveInfo is read only for the view-model or initial bit, so a theme-color change
            // alone leaves strDes null and skips the text update below.
            val flagv = (flags and 0x6L) != 0L
            if (flagv && viewModel != null) {
                strDes = viewModel.liveInfo.toString()
            }

            // themeColor is re-read and re-registered on any dirty bit, as local id 0, which onFieldChange()
            // maps to bit 0x1.
            val status = if (viewModel != null) viewModel.themeColor() else null
            updateLiveDataRegistration(0, status)
            if (status != null) {
                lengthSrc = status.value
            }

            // The end of the gradient is the start color made fully transparent
            lengthMask = androidx.core.graphics.ColorUtils.setAlphaComponent(lengthSrc ?: 0, 0)
        }
        if ((flags and 0x4L) != 0L) {
            this.actionButton.setOnClickListener(clickListener)
        }
        // Worked example: a theme color of 0xFF2196F3 gives an end color of 0x002196F3. With no
        // color the end becomes 0, and the start color keeps whatever it had before.
        if (changedMask != 0L) {
            this.gradientView.setEndColor(lengthMask)
            if (lengthSrc != null) {
                gradientView.setStartColor(lengthSrc)
            }
        }
        if ((flags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(statusText, strDes)
        }

    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            val flag = dirtyFlags
            if (flag != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * This sets the initial bit rather than ORing it in, and every mask in executeBindings
     * includes that bit, so one pass refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            var i = 4L
            dirtyFlags = i
        }
        requestRebind()
    }

    /**
     * Only the theme-color LiveData is registered (local id 0), and only fieldId 0 marks it dirty.
     * Any other id returns false and leaves the flags alone.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    // 17 is the binding variable id of the view model
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (17 == variableId) {
            liveModel = variable as LiveViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(17)
            requestRebind()
            return true
        } else {
            return false
        }
    }

    companion object {

        val SPARSE_VIEW_IDS: SparseIntArray

        init {
            SPARSE_VIEW_IDS = SparseIntArray()
            SPARSE_VIEW_IDS.put(R.id.ivBanner, 4)
            SPARSE_VIEW_IDS.put(R.id.glsection1, 5)
            SPARSE_VIEW_IDS.put(R.id.ivLive, 6)
            SPARSE_VIEW_IDS.put(R.id.tvOnNow, 7)
            SPARSE_VIEW_IDS.put(R.id.glsection2, 8)
            SPARSE_VIEW_IDS.put(R.id.tvTimeShow, 9)
            SPARSE_VIEW_IDS.put(R.id.tvLiveDescription, 10)
            SPARSE_VIEW_IDS.put(R.id.glsection3, 11)
            SPARSE_VIEW_IDS.put(R.id.tvUpNext, 12)
            SPARSE_VIEW_IDS.put(R.id.tvNextShow, 13)
        }
    }
}
