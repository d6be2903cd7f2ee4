package app.ui.collection

// Library branches of WallpaperClickHandler (kotlinx.coroutines Mutex unlock and Semaphore
// release as cancellation handlers), cut from src/main/java/app/ui/collection/WallpaperClickHandler.kt.
class WallpaperClickHandler(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The continuation argument is not kept. This constructor only picks kind 6, so the handler
     * holds just the mutex.
     */
    constructor(mutex: zf.c_2, continuation: zf.b_2) : this(mutex, 6)

    /**
     * Casts depend on kind. Kinds 0 to 4 need a TransformationLayout and a Wallpaper, and kind 5
     * needs a Throwable in p1. Wrong types fail with ClassCastException at the cast, not when the
     * handler is built. Any kind outside 0 to 6 casts target to zf.g_2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Hands the Throwable to an ActionInvoker target and drops its return value.
            5 -> {
                (target as ActionInvoker).invoke(p1 as Throwable)
            }

            // Clears the owner and unlocks the mutex.
            6 -> {
                val mutex = target as zf.c_2
                zf.c_2.g.set(mutex, null)
                mutex.e(null)
            }

            else -> {
                (target as zf.g_2).b()
            }
        }
    }
}
