/*
 * Coroutine exception handler that prints each exception it receives to standard error. The key
 * given to the constructor identifies it within a coroutine context.
 */
package app.auth;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(final CoroutineContext context, final Throwable exception) {
        exception.printStackTrace();
    }

    public CoroutineErrorHandler(final CoroutineContext.Key<?> key) {
        super(key);
    }
}
