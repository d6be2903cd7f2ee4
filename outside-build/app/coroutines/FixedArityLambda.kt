package app.coroutines

/**
 * Lambda continuation with a fixed arity of 2.
 */
abstract class FixedArityLambda(completion: ye.c_2?) : af.g_2(completion), kotlin.jvm.internal.h_2 {
    final override val arity: Int = 2

    /**
     * Without a completion, the text comes from u_2.a.
     */
    final override fun toString(): String =
        if (completion == null)
            kotlin.jvm.internal.u_2.a(this)
        else super.toString()
}
