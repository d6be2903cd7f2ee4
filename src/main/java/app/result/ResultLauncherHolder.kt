package app.result

import androidx.lifecycle.Lifecycle

/**
 * Pairs a [Lifecycle] with a list of entries kept for it.
 */
class ResultLauncherHolder(@JvmField val lifecycle: Lifecycle) {

    /**
     * Untyped list; any object, including null, may be added.
     */
    @JvmField
    val callbacks = ArrayList<Any?>()
}
