/*
 * Applies an image state to its target at once, with no animation. Success states pass their
 * result to onSuccess, error states pass their drawable to onError, and any other state is left
 * alone. It returns ClickListenerHolder.INSTANCE directly, so the call completes without
 * suspending.
 */
package coil.transition;

import core.ClickListenerHolder;
import kotlin.coroutines.Continuation;
import lifecycle.ErrorState;
import lifecycle.ImageState;
import lifecycle.SuccessState;

public final class NoneTransition implements Transition {
    /**
     * Single shared instance; the class holds no other state.
     */
    public static final NoneTransition INSTANCE = new NoneTransition();

    @Override
    public final Object transition(TransitionTarget transitionTarget, ImageState imageState, Continuation<? super ClickListenerHolder> continuation) {
        if (imageState instanceof SuccessState) {
            transitionTarget.onSuccess(((SuccessState) imageState).result);
        } else if (imageState instanceof ErrorState) {
            transitionTarget.onError(imageState.getDrawable());
        }

        return ClickListenerHolder.INSTANCE;
    }

    @Override
    public final String toString() {
        return "coil.transition.NoneTransition";
    }
}
