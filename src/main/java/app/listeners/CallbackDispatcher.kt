/*
 * Logs task completions and failures, with kind choosing the tag and text of the failure message.
 */
package app.listeners

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour of each callback.
 */
class CallbackDispatcher(val kind: Int) : OnCompleteListener<Void?>, OnFailureListener {

    override fun onComplete(task: Task<Void?>) {
        // Every kind, 11 included, logs the same message, so kind has no effect on completion.
        when (kind) {
            11 -> Log.i("OPS", "Comp")
            else -> Log.i("OPS", "Comp")
        }
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            12 -> Log.i("OPS", "Fail " + e.getLocalizedMessage())
            // Kind 13 logs under another tag and passes the exception itself, so its stack trace
            // is logged. Other kinds log only its localized message.
            13 -> {
                Log.i("Firestore", "Error fetching user data", e)
            }
            else -> Log.i("OPS", "Fail " + e.getLocalizedMessage())
        }
    }

}
