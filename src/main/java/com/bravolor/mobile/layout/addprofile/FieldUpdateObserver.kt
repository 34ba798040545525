/*
 * Writes a LiveData value into a form field, with type choosing the screen. Type 0 casts the view
 * to a profile form and turns a month index into its name, leaving the field empty when the index
 * is out of range, for example -1 or 12. Any other type casts it to FullNameFragment and fills the
 * first and last name inputs from a Pair.
 */
package com.bravolor.mobile.layout.addprofile

import android.widget.TextView
import androidx.lifecycle.Observer
import com.bravolor.common.ui.view.SensicalEditText
import com.bravolor.mobile.layout.parentalzone.accountinfo.FullNameFragment
import app.databinding2.AccountInfoBinding3
import tv.sensical.android.R

class FieldUpdateObserver<T : Any>(private val view: T, private val type: Int) : Observer<Any?> {

  override fun onChanged(value: Any?) {

    when(type) {
      0 -> {
        with(view as ProfileFormFragment<*, *>) {
          val monthNames = resources.getStringArray(R.array.month_name_array)
          val index = (value as Int)
          val month = (if (index in monthNames.indices) monthNames[index] else null).orEmpty()
          requireView().findViewById<SensicalEditText>(R.id.senseditKidBirthMonth)!!.etField.setText(month)
        }
      }
      else -> {
        with (view as FullNameFragment) {
          with (value as Pair<*, *>) {
            (binding!! as AccountInfoBinding3).firstNameInput.etField.setText(first as CharSequence?, TextView.BufferType.EDITABLE)
            (binding!! as AccountInfoBinding3).lastNameInput.etField.setText(second as CharSequence?, TextView.BufferType.EDITABLE)
          }
        }
      }
    }

  }
}
