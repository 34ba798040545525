package titlestyle;

import android.widget.TextView;

import tv.sensical.android.R;

/**
 * Applies the plain swimlane title text appearance to a given view.
 */
public final class PlainTitleStyle {
    public static void applyTo(TextView view) {
        // The single-argument setTextAppearance needs API level 23 or higher.
        view.setTextAppearance(R.style.SwimlanePlainTitle);
    }
}
