package app.auth

import android.util.Log
import android.view.Gravity
import android.widget.Toast
import app.listeners.CallbackDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jaltevia.wallpapers.R

class ReviewRequestListener(
    private val owner: BillingBaseActivity
) : f.b_2, OnCompleteListener<q9.a_2> {

    override fun onComplete(task: Task<q9.a_2>) {
        // A failed request is dropped silently, and no review flow starts.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            Log.i("OPS", "Result")
            // The flow uses the ReviewInfo from this task. Completion and failure go to separate
            // dispatchers.
            val flow = owner.reviewManager.n(owner, reviewInfo)
            flow.addOnCompleteListener(
                CallbackDispatcher(11)
            )
            flow.addOnFailureListener(
                CallbackDispatcher(12)
            )
        }
    }

    override fun e(value: Any?) {
        // Only true shows the toast. False shows nothing.
        if (value as Boolean) {
            Toast.makeText(
                owner,
                "Great! You will now receive notifications from ${owner.getString(R.string.app_name)}",
                Toast.LENGTH_SHORT
            ).apply {
                // Centred horizontally, 400 px up from the bottom.
                setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 400)
            }.also {
                it.show()
            }
        }
    }
}
