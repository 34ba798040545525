/*
 * Click handler for two hosts, chosen by kind. Kind 0 passes the fixed value 5400000 to a
 * TimeOptionDialog's listener. Any other value triggers back navigation on the UrlTextFragment's
 * activity, if it is attached. The host must match its kind, or the cast throws.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.bravolor.mobile.layout.urltextblock.UrlTextFragment

class ModalButtonClickListener(private val kind: Int, private val host: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = host as TimeOptionDialog
                dialog.listener?.onTimeSelected(5400000L)
            }
            else -> {
                val fragment = host as UrlTextFragment
                fragment.activity?.onBackPressed()
            }
        }
    }
}
