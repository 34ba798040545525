/*
 * Shows a grid of time-option buttons, each wired to a listener object that holds this dialog, and
 * results go to the caller's TimeOptionListener. The caller must set that listener for callbacks
 * to arrive. A cancel or a dismiss action reports onCancelled to it.
 */
package com.bravolor.common.ui.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonGridBaseBinding
import tv.sensical.android.R

open class TimeOptionDialog : BaseSensicalDialog() {

    /**
     * While null, no callbacks arrive and onDismissAction leaves the dialog open.
     */
    var listener: TimeOptionListener? = null

    override fun createView(container: ViewGroup): View {
        // The container supplies layout parameters, but attachToRoot is false, so the root is
        // returned unattached.
        val binding: ButtonGridBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_sensical_time_option_dialog,
            container,
            false
        )
        binding.apply {
            buttonNoTime.setOnClickListener(SnoozeClickListener(this@TimeOptionDialog))
            button15.setOnClickListener(SnoozeFifteenMinListener(this@TimeOptionDialog))
            button30.setOnClickListener(SnoozeThirtyMinListener(this@TimeOptionDialog))
            button60.setOnClickListener(SnoozeOneHourListener(this@TimeOptionDialog))
            button90.setOnClickListener(ModalButtonClickListener(0, this@TimeOptionDialog))
        }

        return binding.root
    }

    override fun onContentReady() {
        // no-op
    }

    override fun onDismissAction() {
        // Only closes when a listener is attached
        listener?.let {
            it.onCancelled()
            dismiss()
        }
    }

    /**
     * Called on a cancel such as back press or an outside touch. It only notifies the listener,
     * without calling dismiss itself.
     */
    override fun onCancel(dialog: DialogInterface) {

        listener?.onCancelled()
    }

    /**
     * Null when no "title" argument is given.
     */
    override fun getTitle(): String? = arguments?.getString("title")


    interface TimeOptionListener {
        fun onTimeSelected(millis: Long)
        fun onCancelled()
    }

    companion object {
        val TAG: String? = TimeOptionDialog::class.simpleName
    }
}
