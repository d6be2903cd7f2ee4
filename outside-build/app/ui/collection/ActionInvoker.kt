/*
 * Runs a one-argument action chosen by kind. Kind 3 prunes stored date sets and returns null, kind
 * 4 calls the stored function, kind 5 formats a collection element, and any other kind unlocks the
 * mutex and returns Unit. The secondary constructor ignores its continuation and fixes kind at 6.
 */
package app.ui.collection

import java.util.Collections
import java.util.HashSet
import java.util.Objects

// Library branches of ActionInvoker (Firebase heartbeat storage, stdlib collection formatting,
// kotlinx.coroutines Mutex unlock), cut from src/main/java/app/ui/collection/ActionInvoker.kt.
class ActionInvoker(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    constructor(mutex: zf.c_2, continuation: zf.b_2) : this(mutex, 6)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Keeps only today's date in each stored date set and records how many sets are left.
            3 -> {
                val storage = target as ib.i_2
                val preferences = p1 as e1.b_2
                val countKey = ib.i_2.c
                var count = 0L
                for (entry in preferences.a().entries) {
                    // Only Set values are touched, so other entries, including the Long count
                    // under countKey, stay as they are.
                    if (entry.value is Set<*>) {
                        val key = entry.key as e1.e_2
                        val value = entry.value as Set<*>
                        val today = storage.b(System.currentTimeMillis())
                        // A set holding today's value is replaced by an unmodifiable one-element
                        // set of it, and a set without it has its key removed.
                        if (value.contains(today)) {
                            val todaySet = HashSet<String>(1)
                            todaySet.add(Objects.requireNonNull(today))
                            preferences.d(key, Collections.unmodifiableSet(todaySet))
                            count += 1L
                            continue
                        }
                        preferences.c(key)
                    }
                }
                // If no sets survive, the count key is removed instead of storing 0. If two sets
                // are kept, 2 is stored.
                if (count == 0L) {
                    preferences.c(countKey)
                } else {
                    preferences.d(countKey, count)
                }
                return null
            }

            4 -> {
                return (target as f.d_2).invoke()
            }

            // Element formatting for a collection's string form.
            5 -> {
                // The identity check stops a collection that contains itself from recursing into
                // its own string form. A null element prints as "null".
                return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }

            else -> {
                (target as zf.c_2).e(null)
            }
        }
        return Unit
    }
}
