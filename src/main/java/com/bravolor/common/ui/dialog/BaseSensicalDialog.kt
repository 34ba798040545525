/*
 * Base for the app's dialogs. onCreateView inflates a shared frame, lets subclasses adjust the
 * container through configureLayout, adds the view from createView, and sets exit-button
 * visibility and outside-touch cancelling. The dialog type and theme follow the screen: large
 * screens and TV resources get a plain dialog, and other devices get a BottomSheetDialog with a
 * shape callback. onStart sizes large-screen windows and tracks the screen through the injected
 * analytics manager, onResume sizes TV windows, and onViewCreated fills or hides the title and
 * wires the exit button.
 */
package com.bravolor.common.ui.dialog

import analytics3.EventField
import analytics3.ScreenName
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import analytics3.AnalyticsManager as PlaybackManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.sensical.android.R

abstract class BaseSensicalDialog : DialogFragment(), KoinComponent {

    // Member Variables

    protected val presenterLazy: Lazy<PlaybackManager> = inject()
    private val screenType = ScreenName.NA

    // Lifecycle Methods

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sensical_dialog_view, container)
        val containerView = view.findViewById<FrameLayout>(R.id.containerView)
        // configureLayout sees the container before the view from createView is added to it.
        configureLayout(containerView)
        view.findViewById<ImageView>(R.id.exitButton).visibility = getExitButtonVisibility()
        // Subclasses receive the whole inflated frame as parent, not the container their view ends
        // up in.
        val createdView = createView(view as ViewGroup)
        view.findViewById<FrameLayout>(R.id.containerView).addView(createdView)
        dialog?.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        return view
    }

    override fun onStart() {
        super.onStart()
        // TimeUpDialog is skipped here. Other large-screen dialogs get getDialogWidth as width and
        // wrap their height.
        if (isLargeScreen() && this !is TimeUpDialog) {
            dialog!!.window!!.let {
                it.attributes = it.attributes.apply {
                    width = getDialogWidth()
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
        }
        if (getScreenType() != ScreenName.NA) {
            presenterLazy.value.trackScreen(getScreenType(), getAnalyticsParams())
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: a 1920x1080 window gives a 1344x972 dialog, 70% by 90%.
        if (resources.isTV) {
            val width: Int
            val height: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                width = windowMetrics.bounds.width()
                height = windowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels
            }
            if (resources.isTV) {
                dialog?.window?.setLayout((width * 0.7).toInt(), (height * 0.9).toInt())
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On other devices the bottom sheet is hideable, takes skipCollapsed from
        // shouldSkipCollapsed, and gets its expanded shape from BottomSheetShapeCallback.
        return if (isLargeScreen() || resources.getBoolean(R.bool.isTV)) {
            super.onCreateDialog(savedInstanceState)
        } else {
            val bottomSheet = BottomSheetDialog(requireContext(), theme)
                .apply {
                    setOnShowListener(BottomSheetShowListener(this@BaseSensicalDialog, this))
                }
            bottomSheet.behavior.apply {
                isHideable = true
                skipCollapsed = shouldSkipCollapsed()
                addBottomSheetCallback(BottomSheetShapeCallback(this@BaseSensicalDialog))
            }
            bottomSheet.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
            bottomSheet
        }
    }

    // Cached Views

    private val viewCache = mutableMapOf<Int, View?>()
    open fun findCachedViewById(id: Int): View? {
        // Only found views are cached. Entries belong to the current view hierarchy, which is why
        // onDestroyView clears them.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    // Layout Lifecycle Methods

    open fun clearCachedViews() { viewCache.clear() }
    open fun configureLayout(layout: FrameLayout) { }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must contain titleText and exitButton views, since the casts fail when a
        // lookup returns null.
        getTitle()?.let {
            (findCachedViewById(R.id.titleText) as TextView).text = it
        } ?: run {
            (findCachedViewById(R.id.titleText) as TextView).visibility = View.GONE
        }
        (findCachedViewById(R.id.exitButton) as ImageView).setOnClickListener(CloseClickListener(this))
    }

    // Theme Methods

    final override fun getTheme(): Int { return if (isLargeScreen()) { R.style.RoundedCornersDialog } else { if (resources.isTV) R.style.RoundedCornersDialogTV else R.style.SensicalBottomView } }

    // Open Methods

    abstract fun createView(parent: ViewGroup): View
    /**
     * Defaults to titleText, so subclasses can override either one; null hides the title view.
     */
    open fun getTitle(): String? { return titleText }
    /** Title under its property name (the dialogs that override this instead of getTitle). */
    open val titleText: String? get() = null
    abstract fun onDismissAction()
    abstract fun onContentReady()
    open fun getDialogWidth(): Int { return resources.getDimension(R.dimen.dialog_width).toInt() }
    open fun getExitButtonVisibility(): Int { return View.VISIBLE }
    open fun getAnalyticsParams(): Map<EventField, String>? { return null }
    /**
     * By default only BlockMessageDialog ignores touches outside it.
     */
    open fun isCancelableOnTouchOutside(): Boolean { return this !is BlockMessageDialog }
    open fun isLargeScreen(): Boolean { return resources.isTablet }
    open fun getScreenType(): ScreenName { return screenType }
    /**
     * By default only MonthPickerDialog lets the bottom sheet keep its collapsed state.
     */
    open fun shouldSkipCollapsed(): Boolean { return this !is MonthPickerDialog }

    // Constants

    companion object {
        const val DEFAULT_FLAG = 0
        val TAG = BaseSensicalDialog::class.simpleName
    }

}
