/*
 * Binds the header of a view-all grid page to a GridViewAllViewModel. Four LiveData values drive
 * it: headerColor sets the header background, favorite and bookmarked set the start image's
 * selected and highlight states, and title sets the title text. Each LiveData is registered under
 * its own local id, and onFieldChange turns its change into one dirty bit, while setVariable sets
 * the view-model bit. executeBindings re-reads a source only when its own bit, the view-model bit
 * or the initial bit is set. Clicking imageEnd posts the idle state; clicking imageStart may
 * switch to a blocked loaded state and starts a favorites update for a signed-in profile.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import callback.ClickListener
import com.bravolor.common.ui.ImageBindings
import com.bravolor.mobile.layout.grid.viewall.GridViewAllViewModel
import com.bravolor.mobile.layout.grid.viewall.ViewAllState
import com.bravolor.mobile.layout.grid.viewall.ViewAllViewModelUpdateFavoritesContinuation
import com.google.android.material.appbar.MaterialToolbar
import app.config.AppConfig
import app.domain.catalog.TopicsEntity
import kotlinx.coroutines.launch
import tv.sensical.android.R

class ViewAllGridBinding private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : PageToolbarBinding(
    component, view,
    bindings[4] as ImageView, bindings[2] as ImageView, bindings[0] as RelativeLayout, bindings[3] as TextView,
    bindings[5] as MaterialToolbar, bindings[1] as FrameLayout
), ClickListener.ClickCallback {
    // Dirty bits: 0x1 headerColor, 0x2 favorite, 0x4 bookmarked, 0x8 title, 0x10 view model, 0x20 initial binding
    var dirtyFlags: Long = -1

    val firstClickListener: ClickListener
    val secondClickListener: ClickListener

    /**
     * mapBindings fills 7 slots: the toolbar and recycler view come from SPARSE_VIEW_IDS at 5 and
     * 6, and the tagged header views fill 0 to 4. The primary constructor passes indexes 0 to 5 to
     * PageToolbarBinding.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 7, null, SPARSE_VIEW_IDS)
    )

    init {
        imageStart.setTag(null)
        imageEnd.setTag(null)
        headerLayout.setTag(null)
        titleText.setTag(null)
        headerFrame.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // onClick treats sourceId 2 as the favorites path and 1 as the idle path, matching these
        // listeners being attached to imageStart and imageEnd in executeBindings.
        firstClickListener = ClickListener(this, 2)
        secondClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        val viewModel: GridViewAllViewModel
        if (sourceId == 1) {
            // A click that arrives while no view model is bound is ignored.
            viewModel = this.viewModel ?: return
            viewModel.postState(ViewAllState.IdleState.instance)
        } else {
            if (sourceId != 2) {
                return
            }
            val authManager = this.viewModel ?: return

            with(authManager) {
                // This branch doesn't return, so a signed-in user still gets the favorites update
                // below. A null contentDetails falls back to an empty blocked section.
                if (authenticationManager.requiresSignIn()) {
                    setState(
                        ViewAllState.LoadedState(
                            (contentDetails.value
                                ?: AppConfig.NoRegistration.Blocked())
                        )
                    )
                }
                // The current selection must be a non-null TopicsEntity. Null throws the
                // NullPointerException above and any other type fails the cast, in both cases
                // before any favorites work is launched.
                val topic = (selectedMedia.current()
                    ?: throw NullPointerException("null cannot be cast to non-null type com.bravolor.sensical.domain.media.models.TopicsEntity")) as TopicsEntity
                // A signed-in user whose profile value is still null gets no update launched.
                if (authenticationManager.isSignedIn()) {
                    val value = authenticationManager.profile.value
                    if (value !== null) {
                        viewModelScope
                            .launch(block = ViewAllViewModelUpdateFavoritesContinuation(this, value, topic))
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        var favImgMask: Int? = null
        var bookmarked = false
        var favorite = false
        var titleValue: String? = null
        val viewModel = this.viewModel
        // 0x3F is any bit. Each inner mask pairs one source bit with 0x30, the view-model and
        // initial bits. Example: a favorite change sets only 0x2, so only the 0x32 blocks run,
        // re-reading favorite and calling imageStart.setSelected while the title, color and
        // bookmark views are left untouched.
        if ((flags and 0x3FL) != 0L) {
            val favImgMaskd = (flags and 0x31L) != 0L
            if (favImgMaskd) {
                val startImgMask = if (viewModel != null) viewModel.headerColor() else null
                // Local ids 0–3 follow the bit order, so onFieldChange() maps local id N to bit 1 shl N.
                updateLiveDataRegistration(0, startImgMask)
                if (startImgMask != null) {
                    favImgMask = startImgMask.value
                }
            }
            val favImgSrcd = (flags and 0x32L) != 0L
            if (favImgSrcd) {
                val startImageSrc = if (viewModel != null) viewModel.favorite else null
                updateLiveDataRegistration(1, startImageSrc)
                // safeUnbox turns a missing LiveData or a null value into false.
                favorite = ViewDataBinding.safeUnbox(startImageSrc?.value)
            }
            val bookmarkd = (flags and 0x34L) != 0L
            if (bookmarkd) {
                val bookmark = if (viewModel != null) viewModel.bookmarked else null
                updateLiveDataRegistration(2, bookmark)
                bookmarked = ViewDataBinding.safeUnbox(bookmark?.value)
            }
            val progressPercentMask = (flags and 0x38L) != 0L
            if (progressPercentMask) {
                val progressTextSrc = if (viewModel != null) viewModel.title else null
                updateLiveDataRegistration(3, progressTextSrc)
                if (progressTextSrc != null) {
                    titleValue = progressTextSrc.value
                }
            }
        }
        // Set once per invalidateAll; later view-model changes reuse the listeners already
        // attached.
        if ((flags and 0x20L) != 0L) {
            imageStart.setOnClickListener(firstClickListener)
            imageEnd.setOnClickListener(secondClickListener)
        }
        // Both booleans land on imageStart: bookmarked sets the highlight here, and favorite sets
        // the selected state next.
        if ((flags and 0x34L) != 0L) {
            ImageBindings.bindHighlight(imageStart, bookmarked)
        }
        if ((flags and 0x32L) != 0L) {
            imageStart.setSelected(favorite)
        }
        if ((flags and 0x38L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue)
        }
        if ((flags and 0x31L) != 0L) {
            // favImgMask stays null when there is no view model or headerColor has no value, and
            // that null is passed to setBackgroundColor as it is.
            ImageBindings.setBackgroundColor(headerFrame, favImgMask)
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
     * Replaces all pending bits with the initial bit 0x20. Every mask in executeBindings includes
     * it, so the next pass re-reads all four sources.
     */
    override fun invalidateAll() {
        synchronized(this) {
            var flags = 0x20L
            dirtyFlags = flags
        }
        requestRebind()
    }

    /**
     * Local id N maps to bit 1 shl N for N from 0 to 3, and only fieldId 0 counts. For example, a
     * title change arrives as local id 3 and sets 0x8. Any other local id returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onFavoriteChanged(fieldId)
            2 -> return onBookmarkedChanged(fieldId)
            3 -> return onTitleChanged(fieldId)
        }
        return false
    }

    /**
     * Handles local id 2; bit 0x4 refreshes the highlight on imageStart.
     */
    fun onBookmarkedChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Handles local id 1; bit 0x2 refreshes the selected state of imageStart.
     */
    fun onFavoriteChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Handles local id 3; bit 0x8 refreshes the title text.
     */
    fun onTitleChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    // 17 is the binding variable id of the view model
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other variable id returns false and leaves the flags untouched.
        if (17 == variableId) {
            viewModel = variable as GridViewAllViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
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
            SPARSE_VIEW_IDS.put(R.id.toolbar, 5)
            SPARSE_VIEW_IDS.put(R.id.recyclerView, 6)
        }
    }
}
