/*
 * Observer whose type picks the action. Type 0 shows the age in the profile form's age field,
 * where a null value shows as "null". Any other type stores the value as "isRefreshed" in the
 * current back stack entry's saved state, and does nothing when there is no entry.
 */
package com.bravolor.mobile.layout.addprofile

import androidx.lifecycle.Observer
import com.bravolor.common.ui.view.SensicalEditText
import com.bravolor.mobile.layout.parentalzone.ParentalZoneHomeFragment
import tv.sensical.android.R

class ValueChangeObserver<T : Any>(
    private val view: T,
    private val type: Int
) : Observer<Any?> {

  override fun onChanged(value: Any?) {

    when(type) {
      0 -> {
        with(view as ProfileFormFragment<*, *>) {
          requireView().findViewById<SensicalEditText>(R.id.senseditKidAge)!!.etField.setText((value as Int?).toString())
        }
      }
      else -> {
        with(view as ParentalZoneHomeFragment) {
          navController.currentBackStackEntry?.savedStateHandle?.set("isRefreshed", value as Boolean?)
        }
      }
    }

  }

}
