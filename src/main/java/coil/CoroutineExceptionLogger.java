/*
 * Installs itself under the CoroutineExceptionHandler key, so a coroutine context that contains it
 * sends uncaught exceptions to handleException, and it holds the loader it was built for.
 */
package coil;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RealImageLoader delegate;

    public CoroutineExceptionLogger(RealImageLoader delegate) {
        super(CoroutineExceptionHandler.Key);
        this.delegate = delegate;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        delegate.getClass();
    }
}
