package app.coroutines

/**
 * Lambda continuation whose arity is given at construction.
 */
abstract class ArityLambda (override val arity: Int, completion: ye.c_2?) : ContinuationImpl(completion), kotlin.jvm.internal.h_2 {

    /**
     * Without a completion, the text comes from u_2.a.
     */
    override fun toString(): String =
        if (completion == null)
            kotlin.jvm.internal.u_2.a(this)
        else
            super.toString()
}
