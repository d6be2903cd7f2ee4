/*
 * Routes callbacks from several async sources through one listener object, using the integer kind
 * to pick the branch and casting target to whatever that branch expects. Network success always
 * forwards a WallpaperResponse to target as a ResponseCallback, and network errors are forwarded
 * only for kind 2. Task success appends a fetched page to a WallpaperFragment for kind 9, stores a
 * User as JSON for kind 11, and otherwise checks an AppUpdateInfo and may start a flexible update.
 */
package app.bridge

import android.content.Context
import android.content.IntentSender
import android.content.SharedPreferences
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import callbacks.ResponseCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.LoginActivity
import app.update.InAppUpdateManager
import com.google.gson.Gson
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import app.ui.collection.WallpaperFragment

/**
 * target and kind must be paired correctly, because each branch casts target without checking and
 * a mismatch throws ClassCastException.
 */
open class MultiCallbackHandler(var target: Any?, val kind: Int) :
    ParsedRequestListener<Any>, ResponseCallback, OnSuccessListener<Any> {

    /**
     * Ignores kind, so every instance passed to a network request must have a ResponseCallback
     * target and receive a WallpaperResponse.
     */
    override fun onResponse(response: Any){
        response as WallpaperResponse
        Log.i("AFN", "------------------------")
        Log.i("AFN", "---------" + "SUCCESS" + "--------")
        Log.i("AFN", "------------------------")
        Log.i("AFN", "---------" + response + "-------")
        (target as ResponseCallback).onSuccess(response)
    }
    /**
     * Only kind 2 passes the error on; for every other kind the error is dropped with no log and
     * no callback.
     */
    override fun onError(anError: ANError) {
        when (kind) {
            2 -> {
                Log.i("AFN", "------------------------")
                Log.i("AFN", "----------" + "ERROR" + "---------")
                Log.i("AFN", "------------------------")
                Log.i("AFN", "---------" + anError + "-------")
                (target as ResponseCallback).onError(anError)
            }
            else -> {}
        }
    }

    override fun onSuccess(result: Any) {
        when (kind) {
            9 -> {
                result as WallpaperResponse
                (target as WallpaperFragment).
                wallpaperResponse = result
                val data: List<Wallpaper> = result.data

                // Builds a new list with the items the adapter already holds followed by the new
                // page, so 20 shown plus 10 fetched gives 30 in that order.
                val updatedList = ArrayList<Wallpaper>()
                updatedList.addAll(
                    (target as WallpaperFragment).wallpaperAdapter.currentList)
                updatedList.addAll(data)

                (target as WallpaperFragment).isLoading = false
                WallpaperFragment.updateWallpapers(target as WallpaperFragment, updatedList)
            }

            11 ->{
                // Kind 11 needs target to be a Context to open the private preferences file.
                val sharedPreferences: SharedPreferences =
                    (target as Context).getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                // default instances, unused here
                ArrayList<Any>()
                Category.getDemoCategories()
                WallpaperResponse()
                CategoryResponse()
                User()
                result as User
                // Each call overwrites the "user" key with the Gson JSON of the result, and apply
                // writes it without blocking.
                sharedPreferences.edit()
                    .putString("user", Gson().toJson(
                    result))
                    .apply()

            }
            else -> {
                // Every kind other than 9 and 11 reaches this branch, so its result must be an
                // AppUpdateInfo and its target an InAppUpdateManager.
                val appUpdateInfo = result as AppUpdateInfo
                val manager = target as InAppUpdateManager

                // Any other availability, or no flexible update, falls through to the "No Update
                // available" log.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    val flexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

                    if (flexibleAllowed) {
                        Log.d(
                            "InAppUpdateManager",
                            "Update available"
                        )
                        try {
                            Log.d(
                                "InAppUpdateManager",
                                "Starting update"
                            )
                            val activity = manager.activityRef.get()
                            // If the activity is no longer available, the method returns without
                            // starting the flow and without logging.
                            if (activity == null) {
                                return
                            }
                            // startUpdateFlowForResult launches one AppUpdateInfo at most once.
                            // The result returns to the activity's onActivityResult with
                            // request code 781.
                            AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(
                                appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 781
                            )
                            return
                        } catch (e: IntentSender.SendIntentException) {
                            Log.d(
                                "InAppUpdateManager",
                                "" + e.message
                            )
                            return
                        }
                    }
                }
                // Reached when no update is available or a flexible update is not allowed.
                Log.d(
                    "InAppUpdateManager",
                    "No Update available"
                )
            }
        }

    }
}
