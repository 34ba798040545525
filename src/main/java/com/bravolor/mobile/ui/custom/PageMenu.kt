/*
 * A horizontal pager over a list of string options: the title shows the selected option, and back
 * and next buttons wired to PageBackClickListener and PageNextClickListener step through the list.
 * Every selection change goes through setSelectedPosition, which checks bounds, updates the title
 * and arrow visibility, and notifies the listener.
 */
package com.bravolor.mobile.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import tv.sensical.android.R

class PageMenu : LinearLayout {

    private val titleView: TextView
    private val backButton: AppCompatImageButton
    private val nextButton: AppCompatImageButton

    private var selectedPosition: Int = defaultIndex
    private var selectedListener: ((Int) -> Unit)? = null
    /**
     * Assigning a list resets the selection to the first option and fires the listener, so
     * register the listener first to receive that initial index. An empty list fails the bounds
     * check and leaves the old title and position unchanged.
     */
    var options: List<String> = listOf()
        set(value) {
            field = value
            setSelectedPosition(defaultIndex)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.menu_page, this)

        titleView = findViewById(R.id.tvTitle)
        backButton = findViewById(R.id.btBack)
        nextButton = findViewById(R.id.btNext)

        backButton.setOnClickListener(PageBackClickListener(this))
        nextButton.setOnClickListener(PageNextClickListener(this))
    }

    fun getSelectedPosition() = selectedPosition

    fun setSelectedPosition(selectedPosition: Int) {
        if (selectedPosition >= 0 && selectedPosition < options.size) {
            this.selectedPosition = selectedPosition
            titleView.text = options[selectedPosition]
            // Both buttons are shown first and then hidden at the ends with INVISIBLE, which keeps
            // their layout space.
            backButton.visibility = View.VISIBLE
            nextButton.visibility = View.VISIBLE

            // With a single option both the back and the next buttons are hidden, as both checks
            // run.
            if (this.selectedPosition == defaultIndex) {
                backButton.visibility = View.INVISIBLE
            }
            if (this.selectedPosition == options.size - 1) {
                nextButton.visibility = View.INVISIBLE
            }

            // Fires on every accepted call, even when the index has not changed.
            selectedListener?.invoke(this.selectedPosition)
        }
    }

    fun setOnSelectedListener(listener: (Int) -> Unit) {
        this.selectedListener = listener
    }

    companion object {
        const val defaultIndex = 0
    }
}
