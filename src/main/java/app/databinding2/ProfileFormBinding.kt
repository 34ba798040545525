/*
 * Binds a profile detail view model to a form with an image, a name field, age and month pickers,
 * and save, action and close buttons. The saveButtonEnabled, email, birthYear and birthMonth
 * observables occupy registration slots 0 to 3 and set dirty bits 1, 2, 4 and 8 through
 * onFieldChange; setVariable sets 16 and invalidateAll sets 32. executeBindings takes and clears
 * the bits under the lock and writes only the views whose mask matches. Clicks return to onClick
 * by integer id, and name edits flow back through onTextChanged.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import callback.ClickListener
import app.callback.TextChangeListener
import com.bravolor.common.ui.ImageBindings
import com.bravolor.common.ui.SearchQueryListener
import com.bravolor.common.ui.view.SensicalEditText
import com.bravolor.mobile.layout.parentalzone.profiles.onDoneClick
import com.bravolor.mobile.layout.parentalzone.profiles.ProfileDetailViewModel
import com.bravolor.mobile.layout.parentalzone.profiles.ProfileState
import kotlinx.coroutines.launch
import com.google.android.material.button.MaterialButton
import tv.sensical.android.R

class ProfileFormBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) :
  ProfileEditBinding(
    component,
    root,
    bindings[3] as ImageView,
    bindings[1] as AppCompatImageButton,
    bindings[4] as SensicalEditText
  ),
  ClickListener.ClickCallback,
  TextChangeListener.TextChangeHandler {

  constructor(component: DataBindingComponent?, root: View) :
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds))

  var mDirtyFlags: Long = -1L
  val imageContainer: RelativeLayout = bindings[2] as RelativeLayout
  val ageEditText: SensicalEditText = bindings[5] as SensicalEditText
  val monthEditText: SensicalEditText = bindings[6] as SensicalEditText
  val saveButton: MaterialButton = bindings[7] as MaterialButton
  val actionButton: MaterialButton = bindings[8] as MaterialButton

  val imageClickListener: ClickListener
  val nameChangeListener: TextChangeListener
  val closeClickListener: ClickListener
  val actionClickListener: ClickListener
  val saveClickListener: ClickListener
  val ageClickListener: ClickListener
  val monthClickListener: ClickListener

  init {
    image.setTag(null)
    viewClose.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    imageContainer.setTag(null)
    ageEditText.setTag(null)
    monthEditText.setTag(null)
    saveButton.setTag(null)
    actionButton.setTag(null)
    nameInput.setTag(null)
    root.setTag(R.id.dataBinding, this@ProfileFormBinding)
    // Each integer is a value onClick branches on: 1 close, 2 image container, 4 age field, 5
    // month field, 6 save, 7 action button, matching where executeBindings attaches each listener.
    imageClickListener = ClickListener(this@ProfileFormBinding, 2)
    nameChangeListener = TextChangeListener(this@ProfileFormBinding)
    closeClickListener = ClickListener(this@ProfileFormBinding, 1)
    actionClickListener = ClickListener(this@ProfileFormBinding, 7)
    saveClickListener = ClickListener(this@ProfileFormBinding, 6)
    ageClickListener = ClickListener(this@ProfileFormBinding, 4)
    monthClickListener = ClickListener(this@ProfileFormBinding, 5)
    invalidateAll()
  }

  override fun onClick(sourceView: Int) {
    if (sourceView == 1)
      viewModel?.navigateBack()
    else if (sourceView == 2) {
      viewModel?.emit(ProfileState.Pending.INSTANCE)
    } else if (sourceView == 4) {
      viewModel?.emit(ProfileState.Unselected.INSTANCE)
    } else if (sourceView == 5) {
      viewModel?.emit(ProfileState.Archived.INSTANCE)
    } else if (sourceView == 6) {
      viewModel?.let {
        // Save runs onDoneClick as a coroutine in the view model's scope; with no view model
        // nothing happens.
        it.viewModelScope.launch { it.onDoneClick() }
      }
    } else if (sourceView == 7) {
      viewModel?.emit(ProfileState.Blocked.INSTANCE)
    }
  }

  /** The name field's text goes to the view model's name. */
  override fun onTextChanged(text: String) {
    viewModel?.name?.set(text)
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      mDirtyFlags = 0L
    }

    val viewModel: ProfileDetailViewModel? = this.viewModel
    var readValue5: String? = null
    var deleteButtonIsEnabled = false
    var emailAddressFromUser: String? = null
    var profileIsUpdatableByUser = 0
    var birthMonthIndex = 0
    // Masks add 48 (new view model or invalidateAll) to one observable's bit: 49
    // saveButtonEnabled, 50 email, 52 birthYear, 56 birthMonth; 48 alone covers the profile's
    // display name.
    if (dirtyFlags and 63L != 0L) {
      if (dirtyFlags and 49L != 0L) {
        val observable0 = viewModel?.saveButtonEnabled
        // Registering on every read moves the observer to the new observable when the view model
        // is swapped. Through onFieldChange(), slot 0 maps back to bit 1.
        this.updateRegistration(0, observable0)
        deleteButtonIsEnabled = observable0?.get() ?: false
      }
      if (dirtyFlags and 50L != 0L) {
        val observable1 = viewModel?.email
        this.updateRegistration(1, observable1)
        emailAddressFromUser = observable1?.get()
      }
      if (dirtyFlags and 52L != 0L) {
        val observable2 = viewModel?.birthYear
        this.updateRegistration(2, observable2)
        // A null view model or null field value yields 0 for the year and month, and false for the
        // save button.
        profileIsUpdatableByUser = observable2?.get() ?: 0
      }
      if (dirtyFlags and 56L != 0L) {
        val observable3 = viewModel?.birthMonth
        this.updateRegistration(3, observable3)
        birthMonthIndex = observable3?.get() ?: 0
      }
      if (dirtyFlags and 48L != 0L) {
        // displayName has no registration, so it is reread only when the view model is replaced or
        // everything is invalidated.
        readValue5 = viewModel?.profile?.displayName
      }
    }

    if (dirtyFlags and 50L != 0L) {
      // The email observable's value is what gets passed as the image source.
      ImageBindings.loadImage(image, emailAddressFromUser)
    }
    // Listeners are attached only under bit 32, set only by invalidateAll; since onClick and
    // onTextChanged read viewModel when they fire, a new view model needs no reattachment.
    if (dirtyFlags and 32L != 0L) {
      viewClose.setOnClickListener(closeClickListener)
      imageContainer.setOnClickListener(imageClickListener)
      ageEditText.setOnEditTextClickListener(ageClickListener)
      monthEditText.setOnEditTextClickListener(monthClickListener)
      saveButton.setOnClickListener(saveClickListener)
      actionButton.setOnClickListener(actionClickListener)
      afterTextChanged(nameInput.etField, SearchQueryListener(nameChangeListener))
    }
    if (dirtyFlags and 52L != 0L) {
      ageEditText.etField
        .setText("$profileIsUpdatableByUser years old")
    }
    if (dirtyFlags and 56L != 0L) {
      var str: String? = null
      val stringArray: Array<String> = monthEditText.context.resources.getStringArray(R.array.month_name_array)
      // Out-of-range month indices show an empty field
      if (birthMonthIndex >= 0 && birthMonthIndex <= stringArray.size - 1) {
        str = stringArray[birthMonthIndex]
      }
      monthEditText.etField.setText(str ?: "")
    }
    if (dirtyFlags and 49L != 0L) {
      saveButton.isEnabled = deleteButtonIsEnabled
    }
    if (dirtyFlags and 48L != 0L) {
      // Because the display name isn't observed, typing that updates the view model's name through
      // onTextChanged does not rerun this line and overwrite the field.
      nameInput.etField.setText(readValue5, TextView.BufferType.EDITABLE)
    }
  }

  override fun onFieldChange(localFieldLocal: Int, any: Any?, fieldId: Int): Boolean {
    // Slot 1 sets bit 2, slot 2 sets bit 4 and slot 3 sets bit 8; a true result makes the
    // framework schedule a rebind.
    when (localFieldLocal) {
      0 -> return this.onChangeViewModelEmail(fieldId)
      1 -> return this.onChangeViewModelMonth(fieldId)
      2 -> return this.onChangeViewModelArchivedProfile(fieldId)
      3 -> return this.onChangeViewModelNameValid(fieldId)
      else -> return false
    }
  }

  override fun setVariable(localFieldLocal: Int, value: Any?): Boolean {
    val boolean0: Boolean
    if (17 == localFieldLocal) {
      boolean0 = true
      this.viewModel = value as ProfileDetailViewModel?
      synchronized(this) {
        // Bit 16 is in every read mask, so a new view model rereads every observable and moves
        // each registration to it.
        this.mDirtyFlags = this.mDirtyFlags or 16L
      }

      this.notifyPropertyChanged(17)
      this.requestRebind()
    } else {
      boolean0 = false
    }

    return boolean0
  }

  fun onChangeViewModelNameValid(any: Int): Boolean {
    // Only field id 0, meaning the whole field changed, marks the birth month bit dirty; other ids
    // return false and trigger no rebind.
    if (any == 0) {
      synchronized(this@ProfileFormBinding) {
        this.mDirtyFlags = this.mDirtyFlags or 8L
        return true
      }
    } else {
      return false
    }
  }

  fun onChangeViewModelArchivedProfile(any: Int): Boolean {
    if (any == 0) {
      synchronized(this@ProfileFormBinding) {
        this.mDirtyFlags = this.mDirtyFlags or 4L
        return true
      }
    } else {
      return false
    }
  }

  fun onChangeViewModelMonth(any: Int): Boolean {
    if (any == 0) {
      synchronized(this@ProfileFormBinding) {
        this.mDirtyFlags = this.mDirtyFlags or 2L
        return true
      }
    } else {
      return false
    }
  }

  private fun onChangeViewModelEmail(any: Int): Boolean {
    if (any == 0) {
      synchronized(this@ProfileFormBinding) {
        this.mDirtyFlags = this.mDirtyFlags or 1L
        return true
      }
    } else {
      return false
    }
  }

  override fun hasPendingBindings(): Boolean {
    // True while any dirty bit is still waiting for executeBindings.
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true
      } else {
        return false
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 32 is part of every mask, so the next pass rewrites every view and attaches the listeners.
      this.mDirtyFlags = 32L
    }

    this.requestRebind()
  }

  companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray().apply {
      put(R.id.tvTitle, 9)
    }
  }
}
