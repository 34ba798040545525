/*
 * Routes one observed value to the fragment chosen by type. Each branch casts both the value and
 * the fragment to the types it expects, so a wrong pairing throws ClassCastException instead of
 * being skipped.
 */
package com.bravolor.mobile.layout.feature

import androidx.lifecycle.Observer
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.parentalzone.updatepass.UpdatePasswordFragment
import tv.sensical.android.R

/**
 * Observer shared by fragments: [type] 0 submits the feature cards,
 * any other value shows the result of the password validation.
 */
class FragmentValueObserver(
    private val f: BaseViewModelFragment<*, *>,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                value as List<*>
                f as FeatureFragment

                // The safe cast passes null to submitList when the list is not a MutableList.
                f.dynamicAdapter.submitList(value as? MutableList<com.bravolor.mobile.ui.ViewDescriptor<*>>)
            }
            else -> {
                value as Boolean
                f as UpdatePasswordFragment

                // True clears the field's error; false shows the invalid password message.
                if (value) {
                    f.binding!!.etNewPassword.hideError()
                } else {
                    f.binding!!.etNewPassword.showError(f.getString(R.string.password_invalid))
                }
            }
        }
    }
}
