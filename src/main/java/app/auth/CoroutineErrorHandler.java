package app.auth;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(final CoroutineContext context, final Throwable t) {
        // Exceptions are printed to standard error and are not rethrown.
        t.printStackTrace();
    }

    public CoroutineErrorHandler(final CoroutineContext.Key<?> key) {
        super(key);
    }
}
