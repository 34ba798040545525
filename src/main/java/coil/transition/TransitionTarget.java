/*
 * A Target that also exposes its view and a drawable.
 */
package coil.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import target.Target;

public interface TransitionTarget extends Target {
    View getView();

    Drawable getDrawable();
}
