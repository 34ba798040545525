package com.bravolor.common.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.paging.g1_2
import com.bravolor.mobile.layout.feature.FeatureEvent
import com.bravolor.mobile.layout.feature.FeatureFragment

/**
 * With kind 0 the host must be an AgeGroupDialog. With any other kind it must be a
 * FeatureFragment, or the cast throws.
 */
class ModalClickListener(private val kind: Int, private val host: Fragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = host as AgeGroupDialog
                dialog.callback?.onConfirm()
            }

            else -> {
                val fragment = host as FeatureFragment

                // This is null when no view is snapped or the list has no layout manager.
                val snappedPosition =
                    fragment.snapHelper.findSnapView(fragment.binding.listView.layoutManager)
                        ?.let { snappedView ->
                            fragment.binding.listView.layoutManager?.getPosition(snappedView)
                        }


                fragment.dynamicAdapter
                    .let { adapter ->
                        if (g1_2.M(snappedPosition) + 1 == adapter.currentList.size) {
                            fragment.viewModel.sendEvent(FeatureEvent.LastItemReached)
                        } else {
                            fragment.binding.listView.i0(
                                g1_2.M(snappedPosition) + 1
                            )
                        }
                    }
            }
        }
    }
}
