/*
 * Click handler for two hosts, chosen by kind. Kind 0 calls callback.onConfirm on an
 * AgeGroupDialog. Any other value moves a FeatureFragment's snapping list forward by one item, or
 * sends UnavailableState when the snapped item is already the last. binding!! throws if the
 * fragment's view binding is gone.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.bravolor.mobile.layout.feature.FeatureState
import com.bravolor.mobile.layout.feature.FeatureFragment

class ModalClickListener(private val kind: Int, private val host: Fragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = host as AgeGroupDialog
                dialog.callback?.onConfirm()
            }

            else -> {
                val fragment = host as FeatureFragment

                // A null snap view or layout manager is treated below as position 0.
                val snappedPosition =
                    fragment.snapHelper.findSnapView(fragment.binding!!.listView.layoutManager)
                        ?.let { snappedView ->
                            fragment.binding!!.listView.layoutManager?.getPosition(snappedView)
                        }


                fragment.dynamicAdapter
                    .let { adapter ->
                        if ((snappedPosition ?: 0) + 1 == adapter.currentList.size) {
                            fragment.viewModel.sendEvent(FeatureState.UnavailableState.instance)
                        } else {
                            fragment.binding!!.listView.smoothScrollToPosition(
                                (snappedPosition ?: 0) + 1
                            )
                        }
                    }
            }
        }
    }
}
