/*
 * Wraps a function so it can be registered as a LiveData Observer. Every kind takes the same
 * branch, which casts delegate to ChangeCallback, so equality and hashing follow that callback.
 */
package app.ui.collection

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

import listeners.ChangeCallback

// The ChangeCallback branches of ObserverWrapper (kinds other than 0 and 1; listeners.ChangeCallback
// is not in the tree), cut from src/main/java/app/ui/collection/ObserverWrapper.kt.
class ObserverWrapper(val delegate: Function1<Any?, Any?>, val kind: Int) : Observer<Any?>, FunctionAdapter {

    /**
     * The cast runs on each change, so a delegate that is not a ChangeCallback throws
     * ClassCastException here.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> (delegate as ChangeCallback).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        else -> delegate as ChangeCallback
    }

    /**
     * Equal only to an Observer that is also a FunctionAdapter with an equal delegate, matching
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        else -> if (other is Observer<*> && other is FunctionAdapter) (delegate as ChangeCallback) == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int = when (kind) {
        else -> (delegate as ChangeCallback).hashCode()
    }
}
