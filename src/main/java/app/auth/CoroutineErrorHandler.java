package app.auth;

import concurrent.ExceptionHandler;

import coroutines.context.ContextElement;
import coroutines.context.ContextKey;

public final class CoroutineErrorHandler extends ContextElement implements ExceptionHandler {
    @Override
    public final void handleException(final Throwable t) {
        // Exceptions are printed to standard error and are not rethrown.
        t.printStackTrace();
    }

    public CoroutineErrorHandler(final ContextKey key) {
        super(key);
    }
}
