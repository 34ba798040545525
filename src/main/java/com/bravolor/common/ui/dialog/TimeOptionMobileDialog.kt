/*
 * Shows the time options as a layout with five buttons, each wired to its own click listener that
 * receives this dialog. configureLayout, which the base onCreateView calls before createView,
 * sizes the container from the window height on tablets and adds vertical margins. The class keeps
 * its own view cache, cleared in onDestroyView, hides the title by returning null, and lets the
 * bottom sheet keep its collapsed state.
 */
package com.bravolor.common.ui.dialog

import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TimerBaseBinding
import tv.sensical.android.R

class TimeOptionMobileDialog : TimeOptionDialog() {

    // Cached Views

    private val viewCache10 = mutableMapOf<Int, View?>()
    override fun findCachedViewById(id: Int): View? {
        return viewCache10[id] ?: view?.findViewById<View>(id)?.also { viewCache10[id] = it }
    }

    // Layout Lifecycle Methods

    override fun configureLayout(layout: FrameLayout) {
        val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity!!.windowManager.currentWindowMetrics
            windowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
        // Height and margins are applied only through ConstraintLayout.LayoutParams. Example: on a
        // tablet with a 2000 px tall window the container becomes 1000 px high; on other devices
        // it wraps its content.
        layout.layoutParams = (layout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = if (resources.getBoolean(R.bool.isTablet)) {
                val quarterScreenHeight = (screenHeight * 0.5).toInt()
                quarterScreenHeight
            } else {
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            // The same sensical_keypad_times_up size is used for the top and bottom margins, while
            // the left and right margins stay 0.
            setMargins(0, resources.getDimensionPixelSize(R.dimen.sensical_keypad_times_up), 0, resources.getDimensionPixelSize(R.dimen.sensical_keypad_times_up))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun clearCachedViews() { viewCache10.clear() }

    // View Creation

    override fun createView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<TimerBaseBinding>(LayoutInflater.from(context), R.layout.layout_sensical_time_option_mobile, parent, false)
        binding.buttonNoTime.setOnClickListener(Snooze1DayClickListener(this))
        binding.button15.setOnClickListener(Snooze15MinClickListener(this))
        // These two listeners also take 0 as a second argument.
        binding.button30.setOnClickListener(SnoozeThirtyMinOrBlockedShowClickListener(this, 0))
        binding.button60.setOnClickListener(SnoozeOneHourOrBlockedTileClickListener(this, 0))
        binding.button90.setOnClickListener(Snooze90MinClickListener(this))
        return binding.root
    }

    override fun getTitle(): String? { return null }
    override fun shouldSkipCollapsed(): Boolean { return false }
    override fun onContentReady() {}

    companion object {
        val TAG = TimeOptionMobileDialog::class.simpleName
    }

}
