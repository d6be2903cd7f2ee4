/*
 * Keeps the coroutine context given at construction and builds a wrapped form of this continuation
 * once, caching it. On release it unwinds that wrapper and stores the fixed value af.b_2.a in the
 * cache.
 */
package app.coroutines

import qf.m_2
import qf.z_2

/**
 * Continuation with a coroutine context that caches its intercepted form.
 */
abstract class ContinuationImpl(
    completion: ye.c_2?,
    private val _context: ye.h_2?
) : af.a_2(completion) {
    /**
     * The context comes from completion. With a null completion, _context is null and reading
     * context throws a NullPointerException.
     */
    constructor(completion: ye.c_2?) : this(completion, completion?.context)

    override val context: ye.h_2
        get() = _context!!

    @Transient
    private var intercepted: ye.c_2? = null

    /**
     * The first call computes and stores the result. Every later call returns the stored value,
     * including calls made after releaseIntercepted.
     */
    fun intercepted(): ye.c_2 {
        val cached = intercepted
        if (cached == null) {
            val interceptor = context.get(ye.d_2.a) as ye.e_2?
            val dispatched: ye.c_2 = if (interceptor != null) {
                // When the context holds an element under ye.d_2.a, this continuation is wrapped
                // in a vf.f_2 built from that element. Otherwise the cache holds this instance.
                vf.f_2(interceptor as z_2, this)
            } else {
                this
            }
            intercepted = dispatched
            return dispatched
        }
        return cached
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Skipped when intercepted() never ran or cached this instance itself, since then no
        // wrapper exists.
        if (intercepted != null && intercepted !== this) {
            val element = context.get(ye.d_2.a)!!
            element as ye.e_2
            val dispatched = intercepted as vf.f_2
            val updater = vf.f_2.u
            // Wait until the state is no longer the claimed marker, then release the reusable continuation
            while (updater.get(dispatched) === vf.a_2.c) {
            }
            val state = updater.get(dispatched)
            // Only a state of type m_2 gets n() called; any other state is left as it is.
            val reusable = if (state is m_2) state else null
            reusable?.n()
        }
        this.intercepted = af.b_2.a
    }
}
