package com.bravolor.common.ui.dialog

import android.content.res.Configuration
import android.content.res.Resources
import tv.sensical.android.R

/**
 * Device-class flags of the dialogs, read from the bool resources (true on TV and tablet
 * resource configurations).
 */
val Resources.isTV: Boolean
    get() = getBoolean(R.bool.isTV)

val Resources.isTablet: Boolean
    get() = getBoolean(R.bool.isTablet)

/** Tablet layout (the dialogs size themselves as on tablets). */
fun Resources.isTabletUi(): Boolean = isTablet

fun Resources.isTabletOrTV(): Boolean = isTablet || isTV

fun Resources.isLandscape(): Boolean = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
