/*
 * One object takes three collection-screen events: pull to refresh reloads wallpapers, a granted
 * notification permission shows a toast, and a finished review-info request launches the review
 * flow.
 */
package app.auth

import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.CallbackDispatcher
import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.ui.CollectionActivity

/**
 * One object serves as refresh listener, permission result callback and review task listener for
 * the collection screen.
 */
class CollectionCallback(private val activity: CollectionActivity) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Boolean>, OnCompleteListener<ReviewInfo?> {

    // From SwipeRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        activity.loadWallpapers()
    }

    // From ActivityResultCallback
    override fun onActivityResult(result: Boolean) {
        // A denied permission produces no message.
        if (result) {
            Toast.makeText(activity, "Great! You will now receive notifications from ${activity.getString(R.string.app_name)}",
                Toast.LENGTH_SHORT).also{
                // Places the toast centered horizontally, 400 pixels up from the bottom edge.
                it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
            }.show()
        }
    }

    // From OnCompleteListener
    override fun onComplete(task: Task<ReviewInfo?>) {

        // A failed review-info request is dropped silently; no review is shown.
        if(task.isSuccessful){
            val reviewInfo = task.result
            Log.i("OPS","Result")
            // Needs activity.reviewManager to be initialized already, which the activity does only
            // on launches where it requested a review.
            val flow = activity.reviewManager.launchReviewFlow(activity, reviewInfo!!)
            // Completion and failure of the review flow go to CallbackDispatcher codes 16 and 17.
            flow.addOnCompleteListener(CallbackDispatcher(16))
            flow.addOnFailureListener(CallbackDispatcher(17))
        }
    }
}
