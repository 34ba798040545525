/*
 * Applies the app's body text appearance style resource to the given TextView, replacing its
 * current text appearance.
 */
package com.bravolor.common.ui;

import android.widget.TextView;

import tv.sensical.android.R;

public final class BodyTextStyle {
    public static void applyBodyTextStyle(TextView view) {
        view.setTextAppearance(R.style.Sensical_Body_Text);
    }
}
