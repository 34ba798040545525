/*
 * Keeps the add-profile form views in step with a ProfileFormViewModel held in presenter. A
 * form-validity MediatorLiveData decides whether the next button is clickable and which background
 * it shows, and avatarUrl feeds the avatar image. setVariable, invalidateAll and the two observed
 * fields each record a bit in mDirtyFlags and lead to a rebind: 0x1 for validity, 0x2 for
 * avatarUrl, 0x4 for a new presenter and 0x8 for a full invalidation. executeBindings then takes
 * and clears those bits and redoes only the updates whose mask they hit. Taps on the next button
 * reach onClick, which forwards to the presenter.
 */
package app.databinding2

import android.view.View
import android.util.SparseIntArray
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import callback.ClickListener
import com.bravolor.common.ui.ImageBindings
import com.bravolor.common.ui.view.SensicalEditText
import com.bravolor.mobile.layout.addprofile.AgeValidityObserver
import com.bravolor.mobile.layout.addprofile.AvatarValidityObserver
import com.bravolor.mobile.layout.addprofile.GradeValidityObserver
import com.bravolor.mobile.layout.addprofile.NameValidityObserver
import com.bravolor.mobile.layout.addprofile.ProfileFormViewModel
import com.bravolor.mobile.ui.custom.ControlStepProgress
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import tv.sensical.android.R

class AddProfileBinding2 private constructor(bindingComponent: DataBindingComponent?, v: View, bindings: Array<Any?>) : AddProfileBinding(bindingComponent, v, bindings[2] as MaterialButton, bindings[3] as ControlStepProgress, bindings[1] as ShapeableImageView, bindings[0] as RelativeLayout, bindings[8] as SensicalEditText, bindings[9] as SensicalEditText, bindings[7] as SensicalEditText), ClickListener.ClickCallback {

    /**
     * Maps 10 slots: 0 to 2 hold the views found by their tags, and 3 to 9 hold those listed in
     * sViewsWithIds. The private constructor hands the parent its views by slot index.
     */
    constructor(bindingComponent: DataBindingComponent?, v: View) : this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 10, null, sViewsWithIds)) {
    }

    /**
     * The init block runs after this initializer, and its invalidateAll replaces the value with 8.
     */
    var mDirtyFlags: Long = -1L

    val mCallback: ClickListener

    /** The form-validity mediator, built once per presenter so its own change does not build another one. */
    private var formValid: MediatorLiveData<Boolean>? = null

    init {
        this.nextButton.setTag(null)
        this.avatarImage.setTag(null)
        this.layoutContainer.setTag(null)
        v.setTag(R.id.dataBinding, this)
        this.mCallback = ClickListener(this, 1)
        // Runs after mCallback is set, so the first pass attaches a non-null listener.
        invalidateAll()
    }

    public override fun executeBindings() {
        var nameValid: Boolean = false
        var viewModelNameValidGetValueLog: Boolean? = null
        // Reading and clearing the bits happen together under the lock, so bits set later in this
        // pass are kept for the next one.
        val mDirtyFlags = synchronized(this) {
            val _localBuffer = mDirtyFlags
            mDirtyFlags = 0
            _localBuffer
        }

        val viewModel: ProfileFormViewModel<*>? = presenter

        var avatarUrlGetValue: String? = null
        if (mDirtyFlags and 0xfL != 0L) {

            if (mDirtyFlags and 0xdL != 0L) {

                // Example: dirty = 0x1 after the mediator's own value changed; 0x1 and 0xc is 0,
                // so formValid is reused. With 0x4 or 0x8 set, a new mediator is built for the
                // current presenter, or null without one, and cached.
                val viewModelNameValid: MediatorLiveData<Boolean>? = if (mDirtyFlags and 0xcL == 0L) formValid else (if (viewModel != null) {

                        val viewModelNameValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

                // All four fields feed one mediator, and each observer gets both the mediator and
                // the view model.
                viewModelNameValid.addSource(viewModel.name, NameValidityObserver(viewModelNameValid, viewModel))
                viewModelNameValid.addSource(viewModel.age, AgeValidityObserver(viewModelNameValid, viewModel))
                viewModelNameValid.addSource(viewModel.grade, GradeValidityObserver(viewModelNameValid, viewModel))
                viewModelNameValid.addSource(viewModel.avatarUrl, AvatarValidityObserver(viewModelNameValid, viewModel))

        viewModelNameValid
                    }
                    else {
                        null
                    }).also { formValid = it }

            // Registered as local field 0, so the mediator's changes return through onFieldChange
            // as bit 0x1. A new or null mediator replaces the old registration.
            updateLiveDataRegistration(0, viewModelNameValid)

        if (viewModelNameValid != null) {
                    viewModelNameValidGetValueLog = viewModelNameValid.value
        }

                // A missing mediator or value unboxes to false, so without a presenter the button
                // gets the disabled style.
                nameValid = ViewDataBinding.safeUnbox(viewModelNameValidGetValueLog)
            }

            if (mDirtyFlags and 0xeL != 0L) {
            val avatarUrl: LiveData<String>? = viewModel?.avatarUrl

                updateLiveDataRegistration(1, avatarUrl)

                if (avatarUrl != null) {
                    avatarUrlGetValue = avatarUrl.value
                }
            }
        }

        // 0xd covers 0x1, 0x4 and 0x8, the bits that recompute nameValid above; an avatar-only
        // change (0x2) leaves the button alone.
        if (mDirtyFlags and 0xdL != 0L) {

            if (nameValid) {
            this.nextButton.setClickable(true)

                this.nextButton.setBackgroundResource(R.drawable.colored_button_bg_enabled)
            }
            else {
            this.nextButton.setClickable(false)

                this.nextButton.setBackgroundResource(R.drawable.secondary_button_bg)
            }
        }
        // Set only on a full invalidation. onClick reads presenter at tap time, so a new presenter
        // needs no new listener.
        if (mDirtyFlags and 0x8L != 0L) {
        this.nextButton.setOnClickListener(mCallback)
        }
        if (mDirtyFlags and 0xeL != 0L) {

            ImageBindings.loadCroppedImage(this.avatarImage, avatarUrlGetValue)
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigning drops any pending bits, but 0x8 is in every mask executeBindings tests, so
            // nothing is skipped.
            mDirtyFlags = 8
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
        // Any other id returns false, so the caller knows it was not handled here.
        17 -> {
                this.presenter = variable as ProfileFormViewModel<*>?
            synchronized(this) {
                    mDirtyFlags  = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(17)
            requestRebind()
        }
            else -> {
            variableSet = false
        }
    }
        return variableSet
    }

    /**
     * Returning true makes the base class schedule a rebind; fieldId 0 is the change that LiveData
     * registrations report.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
        0 -> {
            return onChangeViewModelNameValid(fieldId)
        }
        1 -> {
            return onChangeViewModelAvatarUrl(fieldId)
        }
        }
        return false
    }

    private fun onChangeViewModelNameValid(fieldId: Int): Boolean {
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

    fun onChangeViewModelAvatarUrl(fieldId: Int): Boolean {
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
    public override fun onClick(sourceId: Int) {
            val viewModel: ProfileFormViewModel<*>? = presenter
            if (viewModel != null) {
                viewModel.onFormUpdated()
            }
    }

    companion object {

        // Collection of ViewId's
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * These indices must match the slots the private constructor reads.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.controlStepProgress, 3)
            sViewsWithIds.put(R.id.scrollView, 4)
            sViewsWithIds.put(R.id.tvBigTitle, 5)
            sViewsWithIds.put(R.id.tvDescription, 6)
            sViewsWithIds.put(R.id.senseditKidName, 7)
            sViewsWithIds.put(R.id.senseditKidAge, 8)
            sViewsWithIds.put(R.id.senseditKidBirthMonth, 9)
        }
    }
}
