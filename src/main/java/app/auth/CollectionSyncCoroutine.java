/*
 * Coroutine body that writes a fixed boolean into the collection activity's loadingState. invoke
 * builds a fresh instance through create and runs invokeSuspend on it with Unit. That call
 * rethrows a failed result before any state is set.
 */
package app.auth;

import com.jaltevia.wallpapers.ui.CollectionActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CollectionSyncCoroutine implements Function2<Object, Object, Object> {
    public final CollectionActivity activity;
    public final boolean enabled;

    public CollectionSyncCoroutine(final CollectionActivity activity, final boolean enabled, final Continuation<?> continuation) {
        this.activity = activity;
        this.enabled = enabled;
    }

    /**
     * Copies the activity and flag into a new instance, so each run starts from the same captured
     * values.
     */
    public final CollectionSyncCoroutine create(final Object scope, final Continuation<?> continuation) {
        return new CollectionSyncCoroutine(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return this.create(scope, (Continuation<?>)continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object result) {
        // throwOnFailure rethrows the exception carried by a failed result, so loadingState is
        // left unchanged in that case.
        ResultKt.throwOnFailure(result);
        this.activity.loadingState.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
