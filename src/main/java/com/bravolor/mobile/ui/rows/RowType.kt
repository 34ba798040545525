/*
 * Maps a row kind to the BaseBindingView class that draws it, with one singleton object for hero
 * rows and one for swimlane rows.
 */
package com.bravolor.mobile.ui.rows

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.views.HeroRowView
import com.bravolor.mobile.ui.rows.views.SwimlaneRowView

sealed class RowType(val rowClass: Class<out BaseBindingView<*, *>>) {
    internal object HeroRow : RowType(HeroRowView::class.java)
    internal object SwimlaneRow : RowType(SwimlaneRowView::class.java)
}
