/*
 * Applies the option text button appearance style resource to the given TextView, so text views
 * can look like option buttons.
 */
package com.bravolor.common.ui;

import android.widget.TextView;

import tv.sensical.android.R;

public final class OptionTextButtonStyle {
    public static void applyOptionTextButtonStyle(TextView view) {
        view.setTextAppearance(R.style.SensicalOptionTextButton);
    }
}
