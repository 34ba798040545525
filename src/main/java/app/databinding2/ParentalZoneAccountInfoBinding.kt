/*
 * Binds an email-preferences screen to an EmailPreferencesViewModel through two-way switches:
 * learningReportEnabled drives toggleOne and marketingInfoEnabled drives toggleTwo, and each
 * switch writes its checked state back through an InverseBindingListener. Both ObservableBooleans
 * are registered, so their changes set dirty bits through onFieldChange, while setVariable sets
 * the view-model bit. executeBindings clears the bits under the lock and refreshes only the
 * matching views. A shared SwitchCheckedListener also reacts to either switch by starting the view
 * model's coroutine, and the back button calls onBackClicked.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.viewModelScope
import callback.ClickListener
import com.bravolor.mobile.layout.parentalzone.accountinfo.emailPreferencesCheckedChangedCoroutine
import com.bravolor.mobile.layout.parentalzone.accountinfo.EmailPreferencesViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch
import tv.sensical.android.R

class ParentalZoneAccountInfoBinding private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : AccountInfoBinding2(
    component, view, bindings[1] as AppCompatImageButton, bindings[2] as SwitchMaterial, bindings[3] as SwitchMaterial
), ClickListener.ClickCallback {
    // Dirty bits: 0x1 learningReportEnabled, 0x2 marketingInfoEnabled, 0x4 view model, 0x8 initial binding
    var dirtyFlags: Long = -1

    /**
     * Created on the first pass that has a view model and kept afterwards, so a new view model
     * only swaps the listener's viewModel field.
     */
    var checkedListener: SwitchCheckedListener? = null

    val clickListener: ClickListener

    /**
     * Copies toggleOne's state into learningReportEnabled. Setting it fires onFieldChange with
     * local id 0, which sets bit 0x1 and schedules a pass. With a null view model or field, the
     * switch changes but the model does not.
     */
    val toggleOneListener =
        InverseBindingListener { val isChecked = toggleOne.isChecked
            val viewModel = viewModel
            if (viewModel != null) {
                val value = viewModel.learningReportEnabled
                if (value != null) {
                    value.set(isChecked)
                } } }

    /**
     * Same as toggleOneListener, for toggleTwo and marketingInfoEnabled, which comes back through
     * local id 1 as bit 0x2.
     */
    val toggleTwoListener =
        InverseBindingListener { val isChecked = toggleTwo.isChecked
            val viewModel = viewModel
            if (viewModel != null) {
                val value = viewModel.marketingInfoEnabled
                if (value != null) {
                    value.set(isChecked)
                } } }

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 5, null, SPARSE_VIEW_IDS)
    )

    init {
        backButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        toggleOne.setTag(null)
        toggleTwo.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.onBackClicked()
        }
    }

    override fun executeBindings() {
        var learningReportEnabled = false
        var marketingInfoEnabled = false
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var settingsListener: SwitchCheckedListener? = null
        var learningReportEnabledFlag: androidx.databinding.ObservableBoolean?
        var marketingInfoEnabledFlag: androidx.databinding.ObservableBoolean?
        if ((0xFL and flags) != 0L) {
            // 0xD is the learningReportEnabled, view-model and initial bits, so a change that sets
            // only the marketing bit 0x2 skips this block.
            var flagv = (0xDL and flags) != 0L
            if (flagv) {
                if (viewModel != null) {
                    learningReportEnabledFlag = viewModel.learningReportEnabled
                } else {
                    learningReportEnabledFlag = (null)
                }
                // Registered as local id 0, so its changes come back to onFieldChange() and set bit 0x1.
                updateRegistration(0, learningReportEnabledFlag)
                if (learningReportEnabledFlag != null) {
                    learningReportEnabled = learningReportEnabledFlag.get()
                }
            }
            // 0xC is the view-model or initial bit. Without a view model, settingsListener stays
            // null and the switches get only their inverse listeners.
            val checkedChangedCoroutineContainer = (flags and 0xCL) != 0L
            if (checkedChangedCoroutineContainer) {
                if (viewModel != null) {
                    var flagv = checkedListener
                    if (flagv == null) {
                        flagv = SwitchCheckedListener()
                        checkedListener = flagv
                    }
                    flagv.viewModel = viewModel
                    settingsListener = flagv
                }
            }
            // 0xE is the marketingInfoEnabled, view-model and initial bits.
            val settingsListenera = (0xEL and flags) != 0L
            if (settingsListenera) {
                if (viewModel != null) {
                    marketingInfoEnabledFlag = viewModel.marketingInfoEnabled
                } else {
                    marketingInfoEnabledFlag = (null)
                }
                // Registered as local id 1, which onFieldChange() routes to markViewModelDirty and bit 0x2.
                updateRegistration(1, marketingInfoEnabledFlag)
                if (marketingInfoEnabledFlag != null) {
                    marketingInfoEnabled = marketingInfoEnabledFlag.get()
                }
            }
        }
        if ((flags and 0x8L) != 0L) {
            backButton.setOnClickListener(clickListener)
        }
        // After the inverse listener has stored a toggle, the next pass finds the switch already
        // matching and skips setChecked, so the value is not pushed back onto the switch that
        // produced it.
        if ((flags and 0xDL) != 0L) {
            val isChecked = toggleOne.isChecked
            if (isChecked != learningReportEnabled) {
                toggleOne.setChecked(learningReportEnabled)
            }
        }
        // The adapter gives each switch a single change listener that first calls
        // settingsListener, if any, and then the inverse listener. Both switches therefore share
        // one SwitchCheckedListener.
        if ((flags and 0xCL) != 0L) {
            CompoundButtonBindingAdapter.setListeners(toggleOne, settingsListener, toggleOneListener)
            CompoundButtonBindingAdapter.setListeners(toggleTwo, settingsListener, toggleTwoListener)
        }
        if ((flags and 0xEL) != 0L) {
            var isChecked2 = toggleTwo.isChecked
            if (isChecked2 != marketingInfoEnabled) {
                toggleTwo.setChecked(marketingInfoEnabled)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            val flag = dirtyFlags
            if (flag != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces all pending bits with the initial bit. Every mask below includes 0x8, so the next
     * pass re-reads both flags and reattaches every listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Handles local id 1, marketingInfoEnabled. Only fieldId 0 sets bit 0x2 and returns true; any
     * other id returns false.
     */
    fun markViewModelDirty(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Local id 0 maps to bit 0x1, local id 1 goes to markViewModelDirty, and any other id returns
     * false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            } else {
                return markViewModelDirty(fieldId)
            }
        } else {
            var changed = false
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 0x1L
                    changed = true
                }
            }
            return changed
        }
    }

    // 17 is the binding variable id of the view model
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (17 == variableId) {
            viewModel = variable as EmailPreferencesViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(17)
            requestRebind()
            return true
        } else {
            return false
        }
    }

    /**
     * executeBindings sets viewModel before attaching this listener, and onCheckedChanged relies
     * on it being non-null. It holds whichever view model the latest pass assigned.
     */
    class SwitchCheckedListener : CompoundButton.OnCheckedChangeListener {
        var viewModel: EmailPreferencesViewModel? = null

        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            with(viewModel!!) {
                // A newer toggle replaces any update still running
                if (viewModelJob?.isActive == true) viewModelJob?.cancel(null)
                viewModelJob = viewModelScope
                    .launch { emailPreferencesCheckedChangedCoroutine(button, isChecked) }
            }
        }
    }

    companion object {
        val SPARSE_VIEW_IDS: SparseIntArray

        init {
            SPARSE_VIEW_IDS = SparseIntArray()
            SPARSE_VIEW_IDS.put(R.id.tvTitle, 4)
        }
    }
}
