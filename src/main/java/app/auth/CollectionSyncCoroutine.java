package app.auth;

import com.jaltevia.wallpapers.ui.CollectionActivity;

import concurrent.Scope;
import app.coroutines.ArityLambda;
import app.coroutine.context.Continuation2;
import coroutines.state.SuspendState;
import functions.CoroutineLambda;
import helpers.ResultHelper;
import units.UnitResult;

public final class CollectionSyncCoroutine extends ArityLambda implements CoroutineLambda {
    public final CollectionActivity activity;
    public final boolean enabled;

    public CollectionSyncCoroutine(final CollectionActivity activity, final boolean enabled, final Continuation2 continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final Continuation2 create(final Object o, final Continuation2 continuation) {
        // Each call gets a fresh instance carrying the same activity and flag, so runs share no
        // state.
        return new CollectionSyncCoroutine(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((CollectionSyncCoroutine)this.create((Scope)o, (Continuation2)o2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state is touched.
        ResultHelper.throwOnFailure(o);
        // The body runs to completion in one step and never suspends.
        this.activity.loadingState.update(this.enabled);
        return UnitResult.INSTANCE;
    }
}
