package app.auth;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    private final Transform function;

    public FunctionPredicate(final Transform function) {
        this.function = function;
    }

    @Override
    public final boolean test(final Object o) {
        // Unboxing throws NullPointerException on a null result and ClassCastException on a
        // non-Boolean one.
        return (Boolean)this.function.invoke(o);
    }
}
