/*
 * Adapts a Kotlin one-argument function to a Java Predicate by calling it and unboxing the result.
 */
package app.auth;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate<Object> {
    private final Function1<Object, Object> function;

    public FunctionPredicate(final Function1<Object, Object> function) {
        this.function = function;
    }

    @Override
    public final boolean test(final Object o) {
        // Throws ClassCastException if the function returns a non-Boolean, and
        // NullPointerException if it returns null.
        return (Boolean)this.function.invoke(o);
    }
}
