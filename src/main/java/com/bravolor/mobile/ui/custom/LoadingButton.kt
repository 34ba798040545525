/*
 * A button-like layout that swaps its title for a Lottie loading animation while busy. The title
 * is read once from XML attribute index 1 into defaultText, and setLoading toggles between the two
 * views.
 */
package com.bravolor.mobile.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import tv.sensical.android.R

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr)
{
    private var defaultText: String = ""
    private val titleView: TextView
    private val loadingView: LottieAnimationView

    init {
        inflate(context, R.layout.view_loading_button, this)
        titleView = findViewById(R.id.tvTitle)
        loadingView = findViewById(R.id.loadingView)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingButton, 0, 0)
        try {
            defaultText = typedArray.getString(1) ?: ""
            titleView.text = defaultText
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Passes the state on to the title so that its enabled styling follows the container.
     */
    override fun setEnabled(enabled: Boolean) {
        titleView.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            titleView.text = ""
            loadingView.visibility = android.view.View.VISIBLE
        } else {
            // Always restores the text read from XML, since nothing else in this class changes
            // defaultText.
            titleView.text = defaultText
            loadingView.visibility = android.view.View.GONE
        }
    }
}
