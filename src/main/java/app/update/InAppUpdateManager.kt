package app.update

import android.app.Activity
import android.util.Log
import app.bridge.MultiCallbackHandler
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import java.lang.ref.WeakReference

/**
 * Asks the Play app-update service whether an update is available; the answer goes to
 * MultiCallbackHandler's update branch, which starts the flexible flow for the activity.
 */
class InAppUpdateManager private constructor(activity: Activity) {

    val activityRef: WeakReference<Activity> = WeakReference(activity)

    fun checkForUpdate() {
        val activity = activityRef.get() ?: return
        AppUpdateManagerFactory.create(activity).appUpdateInfo
            .addOnSuccessListener(MultiCallbackHandler(this, 10))
            .addOnFailureListener { Log.d("InAppUpdateManager", "Update check failed: " + it.message) }
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity) = InAppUpdateManager(activity)
    }
}
