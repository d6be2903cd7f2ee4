/*
 * Handles two callbacks for a billing activity. When the review-info request succeeds, it launches
 * the in-app review flow and attaches CallbackDispatcher 11 for completion and 12 for failure; a
 * failed request is ignored. When it receives a true activity result, it shows a confirmation
 * toast.
 */
package app.auth

import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import app.listeners.CallbackDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.jaltevia.wallpapers.R

class ReviewRequestListener(
    private val owner: BillingBaseActivity
) : ActivityResultCallback<Boolean>, OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            Log.i("OPS", "Result")
            val flow = owner.reviewManager.launchReviewFlow(owner, reviewInfo)
            flow.addOnCompleteListener(
                CallbackDispatcher(11)
            )
            flow.addOnFailureListener(
                CallbackDispatcher(12)
            )
        }
    }

    override fun onActivityResult(value: Boolean) {
        // A false result shows nothing.
        if (value) {
            Toast.makeText(
                owner,
                "Great! You will now receive notifications from ${owner.getString(R.string.app_name)}",
                Toast.LENGTH_SHORT
            ).apply {
                // The toast sits at bottom centre, 400 px up from the edge.
                setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 400)
            }.also {
                it.show()
            }
        }
    }
}
