/*
 * Binds an onboarding account form view model to a form with two checkboxes, a loading overlay, a
 * submit button and a message text. Four LiveData values sit in registration slots 0 to 3; a
 * change arrives through onFieldChange, sets one dirty bit and triggers a rebind, while
 * setVariable sets bit 16 and invalidateAll sets bit 32. executeBindings reads and clears those
 * bits under the lock and updates only the views whose mask matches. The checkboxes are two-way
 * through their inverse listeners, and clicks come back through onClick.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.viewModelScope
import callback.ClickListener
import kotlin.Pair as KeyValuePair
import com.bravolor.common.ui.ImageBindings
import com.bravolor.common.ui.view.SensicalEditText
import com.bravolor.mobile.layout.onboarding.OnBoardingAccountFormViewModel
import com.bravolor.mobile.layout.onboarding.onNextButtonCoroutine
import com.bravolor.mobile.layout.onboarding.ScreenEvent
import kotlinx.coroutines.launch
import tv.sensical.android.R

class OnboardingFormBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OnboardingBaseBinding(
    component,
    root,
    bindings[11] as SensicalEditText,
    bindings[3] as CheckBox,
    bindings[5] as FrameLayout,
    bindings[4] as AppCompatButton,
    bindings[12] as SensicalEditText,
    bindings[14] as SensicalEditText,
    bindings[0] as ConstraintLayout,
    bindings[2] as CheckBox,
    bindings[1] as TextView
), ClickListener.ClickCallback {

  constructor(component: DataBindingComponent?, root: View) :
    this(component, root, ViewDataBinding.mapBindings(component, root, 19, null, sViewsWithIds))

  /**
   * Runs when the first checkbox toggles and copies its state into viewModel.isInputEnabled; with
   * no view model or no LiveData the change stays only in the view.
   */
  val firstCheckBoxCheckedListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val checked = firstCheckBox.isChecked
      val viewModel = this@OnboardingFormBinding.viewModel
      if (viewModel != null) {
        val liveData = viewModel.isInputEnabled
        if (liveData != null) {
          liveData.value = checked
        }
      }
    }
  }

  val secondCheckBoxCheckedListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val checked = secondCheckBox.isChecked
      val viewModel = this@OnboardingFormBinding.viewModel
      if (viewModel != null) {
        val liveData = viewModel.isPrivacyAccepted
        if (liveData != null) {
          liveData.value = checked
        }
      }
    }
  }

  var mDirtyFlags: Long = -1
  val backClickListener: ClickListener
  val nextClickListener: ClickListener

  init {
    firstCheckBox.tag = null
    loadingContainer.tag = null
    submitButton.tag = null
    rootLayout.tag = null
    secondCheckBox.tag = null
    messageText.tag = null
    root.setTag(R.id.dataBinding, this@OnboardingFormBinding)
    // The ids 1 and 2 given here are the values onClick branches on: executeBindings attaches 1 to
    // messageText and 2 to submitButton.
    backClickListener = ClickListener(this@OnboardingFormBinding, 1)
    nextClickListener = ClickListener(this@OnboardingFormBinding, 2)
    invalidateAll()
  }

  override fun onClick(sourceView: Int) {
    if (sourceView != 1) {
      if (sourceView == 2) {
        viewModel?.let {
          // The next step runs as a coroutine in the view model's scope, so it is cancelled with
          // that scope rather than with this binding.
          it.viewModelScope.launch { it.onNextButtonCoroutine() }
        }
      }
    } else {
      viewModel?.let {
        val context = it.resourceLocator.context
        val pair0 = KeyValuePair(
          context.getString(R.string.what_this_title),
          context.getString(R.string.what_this_content)
        )
        it.emit(ScreenEvent.ShowTextDialog(pair0))
      }
    }
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }

    val viewModel = this.viewModel
    var submitting = false
    var privacyAccepted = false
    var formValid = false
    var inputEnabled = false
    // Bits: 1 isSubmitting, 2 isPrivacyAccepted, 4 isFormValid, 8 isInputEnabled, 16 new view
    // model, 32 invalidateAll. Each read mask adds 48 to one bit, so flags of 4 alone reread only
    // isFormValid and skip the other three.
    if ((dirtyFlags and 63) != 0L) {
      if ((dirtyFlags and 49) != 0L) {
        val observable4 = viewModel?.isSubmitting
        // Re-registering on each read moves the slot's observer to the current view model's
        // LiveData, and a null view model clears the slot; safeUnbox turns a missing or null value
        // into false.
        updateLiveDataRegistration(0, observable4)
        submitting = ViewDataBinding.safeUnbox(observable4?.value)
      }

      if ((dirtyFlags and 50) != 0L) {
        val observable0 = viewModel?.isPrivacyAccepted
        updateLiveDataRegistration(1, observable0)
        privacyAccepted = ViewDataBinding.safeUnbox(observable0?.value)
      }

      if ((dirtyFlags and 52) != 0L) {
        val observable = viewModel?.isFormValid
        updateLiveDataRegistration(2, observable)
        formValid = ViewDataBinding.safeUnbox(observable?.value)
      }

      if ((dirtyFlags and 56) != 0L) {
        val observable2 = viewModel?.isInputEnabled
        updateLiveDataRegistration(3, observable2)
        inputEnabled = ViewDataBinding.safeUnbox(observable2?.value)
      }
    }

    // The checkbox is written only when it differs, so a value that just came from the checkbox
    // through its inverse listener is not pushed back into it.
    if ((dirtyFlags and 56) != 0L && firstCheckBox.isChecked != inputEnabled) {
      firstCheckBox.isChecked = inputEnabled
    }

    // Listeners are attached only under bit 32, which only invalidateAll sets; they read viewModel
    // when fired, so swapping the view model needs no reattachment.
    if ((dirtyFlags and 32) != 0L) {
      CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, firstCheckBoxCheckedListener)
      submitButton.setOnClickListener(nextClickListener)
      CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, secondCheckBoxCheckedListener)
      messageText.setOnClickListener(backClickListener)
    }

    if ((dirtyFlags and 49) != 0L) {
      ImageBindings.setViewVisible(loadingContainer, submitting)
    }

    if ((dirtyFlags and 52) != 0L) {
      submitButton.isEnabled = formValid
    }

    if ((dirtyFlags and 50) != 0L && secondCheckBox.isChecked != privacyAccepted) {
      secondCheckBox.isChecked = privacyAccepted
    }
  }

  /**
   * Slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4 and slot 3 bit 8; returning true makes the
   * framework schedule a rebind, false leaves the views as they are.
   */
  override fun onFieldChange(field: Int, arg0: Any?, field0: Int): Boolean {
    when (field) {
      0 -> return this.onChangeViewModelLoading(field0)
      1 -> return this.onChangeViewModelEmailValid(field0)
      2 -> return this.onChangeViewModelPasswordValid(field0)
      3 -> return this.onChangeViewModelTermsAccepted(field0)
      else -> return false
    }
  }

  override fun setVariable(value: Int, valueObj0: Any?): Boolean {
    if (17 != value) {
      return false
    }

    viewModel = valueObj0 as OnBoardingAccountFormViewModel?
    synchronized(this) {
      // Bit 16 is part of every read mask, so a new view model rereads all four LiveData values.
      mDirtyFlags = mDirtyFlags or 16
    }

    this.notifyPropertyChanged(17)
    this.requestRebind()
    return true
  }

  private fun onChangeViewModelLoading(
    field: Int
  ): Boolean {
    // Only field id 0, the whole-object change that LiveData notifications report, marks the
    // binding dirty; any other id returns false and causes no rebind.
    if (field != 0) return false

    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 1
    }
    return true
  }

  fun onChangeViewModelPasswordValid(
    field: Int
  ): Boolean {
    if (field != 0) return false

    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 4
    }
    return true
  }

  fun onChangeViewModelTermsAccepted(
    field: Int
  ): Boolean {
    if (field != 0) return false

    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 8
    }
    return true
  }

  fun onChangeViewModelEmailValid(
    field: Int
  ): Boolean {
    if (field != 0) return false

    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 2
    }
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
      // 32 is in every mask, so this forces every view update and the listener attachment on the
      // next executeBindings.
      mDirtyFlags = 32
    }

    this.requestRebind()
  }

  companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray().apply {
      put(R.id.controlStepProgress, 6)
      put(R.id.scrollView, 7)
      put(R.id.guideline, 8)
      put(R.id.titleTextView, 9)
      put(R.id.descriptionTextView, 10)
      put(R.id.emailEditText, 11)
      put(R.id.passwordEditText, 12)
      put(R.id.passwordStrengthTextView, 13)
      put(R.id.pinEditText, 14)
      put(R.id.progressBar1, 15)
      put(R.id.progressBar2, 16)
      put(R.id.progressBar3, 17)
      put(R.id.gradientView, 18)
    }
  }
}
