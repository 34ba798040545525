/*
 * Binds the home layout to a HomeViewModel by observing three LiveData values in slots 0 to 2:
 * state, loadingState and premiumState. onFieldChange maps a change in slot 0, 1 or 2 to dirty bit
 * 1, 2 or 4, setVariable sets bit 8 and invalidateAll sets bit 16, and each of these leads to a
 * rebind request. executeBindings takes and clears the bits, then re-registers and reads only the
 * LiveData whose own bit, the view-model bit or the full-refresh bit is set. It then applies
 * visibility, top margin and tint to the matching views.
 */
package app.databinding2

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import com.airbnb.lottie.LottieAnimationView
import com.bravolor.common.ui.ImageBindings
import com.bravolor.mobile.layout.home.HomeViewModel
import com.bravolor.mobile.ui.recycler.TopFadeRecyclerView
import tv.sensical.android.R

/**
 * 3 is the number of observed LiveData slots, matching localFieldIds 0 to 2 in onFieldChange().
 */
class HomeFragmentBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : HomeBinding(bindingComponent, root, 3, bindings[0] as ConstraintLayout, bindings[1] as FragmentContainerView, bindings[5] as LottieAnimationView, bindings[4] as View, bindings[3] as View, bindings[2] as View) {
	@JvmField
	var mDirtyFlags: Long

	/**
	 * Six view slots, with no included layouts and no views bound only by id.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		// Slots 1 and 2 go through the helper methods below, which set bits 2 and 4 under the same
		// lock that slot 0 uses.
		return when (localFieldId) {
			0 -> {
				`object` as LiveData<*>?
				if (fieldId == 0) {
					synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
					true
				} else {
					false
				}
			}
			1 -> {
				`object` as LiveData<*>?
				onStatusChanged(fieldId)
			}
			2 -> {
				`object` as LiveData<*>?
				onTopMarginChanged(fieldId)
			}
			else -> false
		}
	}

	fun onStatusChanged(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
			return true
		}
		return false
	}

	fun onTopMarginChanged(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
			return true
		}
		return false
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		if (17 == variableId) {
			viewModel = variable as HomeViewModel?
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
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
		synchronized(this) { mDirtyFlags = 0x10L }
		requestRebind()
	}

	public override fun executeBindings() {
		var home_statestate: Int? = null
		var dpzero_dptop = 0f
		var dirtyFlags: Long = synchronized(this) {
			val flags = this.mDirtyFlags
			this.mDirtyFlags = 0
			flags
		}
		val home_vm = this.viewModel
		var mHome_vmStatusLiveDataValue = false
		var mHome_vmTopMarginLiveDataValue = false
		// 0x1f is the union of all five bits. Each inner mask is one LiveData bit plus 0x8 and
		// 0x10, so a new view model or a full refresh reloads all three values, while a single
		// LiveData change reloads only its own.
		if (dirtyFlags and 0x1fL != 0L) {
			if (dirtyFlags and 0x19L != 0L) {
				val mHome_vmStateLiveData = if (home_vm != null) home_vm.state else null
				// Registering again in the same slot moves the observer to the LiveData of the
				// current view model; with a null view model the slot is cleared and the values
				// fall back to null or false.
				updateLiveDataRegistration(0, mHome_vmStateLiveData)
				if (mHome_vmStateLiveData != null) {
					home_statestate = mHome_vmStateLiveData.value
				}
			}
			if (dirtyFlags and 0x1aL != 0L) {
				val mHome_vmStatusLiveData = if (home_vm != null) home_vm.loadingState else null
				updateLiveDataRegistration(1, mHome_vmStatusLiveData)
				// safeUnbox turns a null or unset loading value into false, which hides the
				// animation view.
				mHome_vmStatusLiveDataValue = ViewDataBinding.safeUnbox(if (mHome_vmStatusLiveData != null) mHome_vmStatusLiveData.value else null)
			}
			if (dirtyFlags and 0x1cL != 0L) {
				val mHome_vmTopMarginLiveData = if (home_vm != null) home_vm.premiumState else null
				updateLiveDataRegistration(2, mHome_vmTopMarginLiveData)
				mHome_vmTopMarginLiveDataValue = ViewDataBinding.safeUnbox(if (mHome_vmTopMarginLiveData != null) mHome_vmTopMarginLiveData.value else null)
				if (dirtyFlags and 0x1cL != 0L) {
					if (mHome_vmTopMarginLiveDataValue) {
						dirtyFlags = dirtyFlags or 0x40L
					} else {
						dirtyFlags = dirtyFlags or 0x20L
					}
				}
				// For example, a true premiumState gives the home_margin_top dimension as the top
				// margin, and false gives zero_dp.
				dpzero_dptop = if (mHome_vmTopMarginLiveDataValue) {
					this.indicatorOne!!.getResources().getDimension(R.dimen.home_margin_top)
				} else {
					this.indicatorOne!!.getResources().getDimension(R.dimen.zero_dp)
				}
			}
		}
		if (dirtyFlags and 0x1cL != 0L) {
			ImageBindings.setViewVisible(this.fragmentContainer!!, mHome_vmTopMarginLiveDataValue)
			// indicatorOne must be a TopFadeRecyclerView whose layout params are
			// MarginLayoutParams, or these casts throw.
			val marginView: View = this.indicatorOne as TopFadeRecyclerView
			val layoutParams3 = marginView.layoutParams as ViewGroup.MarginLayoutParams
			// toInt drops the fractional pixels of the dimension.
			layoutParams3.topMargin = dpzero_dptop.toInt()

			// Setting the params back is what makes the view lay out again with the changed
			// margin.
			marginView.setLayoutParams(layoutParams3)
			ImageBindings.setViewVisible(this.indicatorTwo!!, mHome_vmTopMarginLiveDataValue)
			ImageBindings.setViewVisible(this.indicatorThree!!, mHome_vmTopMarginLiveDataValue)
		}
		if (dirtyFlags and 0x1aL != 0L) {
			ImageBindings.setViewVisible(this.lottieView!!, mHome_vmStatusLiveDataValue)
		}
		// A null state value is passed through to setBackgroundTint as null.
		if (dirtyFlags and 0x19L != 0L) {
			ImageBindings.setBackgroundTint(this.indicatorTwo!!, home_statestate)
			ImageBindings.setBackgroundTint(this.indicatorThree!!, home_statestate)
		}
	}

	init {
		// invalidateAll below overwrites this, leaving only bit 16 for the first pass.
		mDirtyFlags = -1
		this.rootLayout.setTag(null)
		this.fragmentContainer!!.setTag(null)
		this.lottieView!!.setTag(null)
		this.indicatorOne!!.setTag(null)
		this.indicatorTwo!!.setTag(null)
		this.indicatorThree!!.setTag(null)
		root.setTag(R.id.dataBinding, this)
		invalidateAll()
	}
}
