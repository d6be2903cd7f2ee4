/*
 * Wraps a one-argument function as a LiveData Observer and hands each emitted value to it
 * unchanged. Equality and hash code follow the wrapped function, so two wrappers around equal
 * functions count as the same observer.
 */
package app.ui.collection

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts an ActionInvoker (kinds 0 and 1) to a LiveData
 * Observer.
 */
class ObserverWrapper(val delegate: Function1<Any?, Any?>, val kind: Int) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            1 -> delegate.invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> delegate
        else -> delegate
    }

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this one. Both
     * branches are identical, so kind plays no part here.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> if (other is Observer<*> && other is FunctionAdapter) delegate == other.getFunctionDelegate() else false
        else -> if (other is Observer<*> && other is FunctionAdapter) delegate == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int = when (kind) {
        0 -> delegate.hashCode()
        else -> delegate.hashCode()
    }
}
