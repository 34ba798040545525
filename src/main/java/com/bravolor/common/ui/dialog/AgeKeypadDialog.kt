/*
 * Configures a BaseListDialog for the age keypad. It supplies the screen type AgeModal, a
 * localised title, a layout resource from getMaxSelections and item id 102, and keeps found views
 * until onDestroyView.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import analytics3.ScreenName as ScreenType
import tv.sensical.android.R

class AgeKeypadDialog : BaseListDialog() {

    companion object {
        val TAG2: String? = AgeKeypadDialog::class.simpleName
    }

    private val viewCache4 = mutableMapOf<Int, View?>()
    private val dialogType: ScreenType = ScreenType.AgeModal


    override fun findCachedViewById(id: Int): View? {
        return viewCache4[id] ?: view?.findViewById<View>(id)?.also {
            viewCache4[id] = it
        }
    }

    /**
     * Each view's tag must hold decimal integer text, or toInt throws NumberFormatException; a tag
     * of "7" gives 7.
     */
    override fun getViewId(view: View) = view.tag.toString().toInt()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun clearCachedViews() {
        viewCache4.clear()
    }

    override fun getScreenType() = dialogType

    override fun getTitle() = resources.getString(R.string.select_kids_age)

    override fun getMaxSelections() = R.layout.layout_sensical_age_keypad

    override fun getItemId() = 102
}
