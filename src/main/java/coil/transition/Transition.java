/*
 * Declares the single suspending step that applies an image state to a transition target, plus a
 * NONE constant set to 0 through initNone.
 */
package coil.transition;

import core.ClickListenerHolder;
import kotlin.coroutines.Continuation;
import lifecycle.ImageState;

public interface Transition {
    int NONE = initNone();
    Object transition(TransitionTarget transitionTarget, ImageState imageState, Continuation<? super ClickListenerHolder> continuation);

    static int initNone() {
        return 0;
    }
}
