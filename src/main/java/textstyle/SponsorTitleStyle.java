package textstyle;

import android.widget.TextView;

import tv.sensical.android.R;

/**
 * Applies the sponsored swimlane title text appearance to a given view.
 */
public final class SponsorTitleStyle {
    public static void applyTo(TextView view) {
        // The single-argument setTextAppearance needs API level 23 or higher.
        view.setTextAppearance(R.style.SwimlaneSponsorTitle);
    }
}
