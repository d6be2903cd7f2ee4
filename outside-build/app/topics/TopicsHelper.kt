/*
 * Turns the device API level and a version number into one h_2 and wraps it in TopicsHelper.
 * getTopics then runs requests through that h_2 and returns p_2. create checks the version
 * thresholds from highest to lowest. It returns null when no branch matches.
 */
package app.topics

import aa.p_2
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import android.util.Log
import b2.f_2
import b2.h_2
import qf.e0_2
import vf.n_2
import w1.b_2

class TopicsHelper(val manager: h_2) {

    // Runs the request in a scope on the main dispatcher and returns it as a future
    fun getTopics(request: b2.b_2): p_2 =
        l9.b_2.c(e0_2.d(e0_2.b(n_2.a), a1.f_2(this, request, null, 8)))

    companion object {

        @JvmStatic
        fun create(context: Context): TopicsHelper? {
            val sdkInt = Build.VERSION.SDK_INT
            // The thresholds are checked from highest to lowest. On API 33+, a value of 12 takes
            // mode 2, 7 takes mode 4, and exactly 4 takes mode 3. Below 4, the API 31/32 checks
            // read 0 there, so the result is null.
            val manager: h_2? =
                // AdServices version is only read on API 33 and above
                if ((if (sdkInt >= 33) b_2.a.a() else 0) >= 11) {
                    val topicsManager = context.getSystemService(TopicsManager::class.java)
                    f_2(topicsManager, 2)
                } else if ((if (sdkInt >= 33) b_2.a.a() else 0) >= 5) {
                    val topicsManager = context.getSystemService(TopicsManager::class.java)
                    f_2(topicsManager, 4)
                } else if ((if (sdkInt >= 33) b_2.a.a() else 0) == 4) {
                    val topicsManager = context.getSystemService(TopicsManager::class.java)
                    f_2(topicsManager, 3)
                } else if ((if (sdkInt == 31 || sdkInt == 32) w1.a_2.a.a() else 0) >= 11) {
                    // On API 31/32 the manager is loaded from the extension services
                    loadManager(context, 1)
                } else if ((if (sdkInt == 31 || sdkInt == 32) w1.a_2.a.a() else 0) >= 9) {
                    // This covers 9 and 10 on API 31/32; 8 and below fall through to null.
                    loadManager(context, 2)
                } else {
                    // no supported manager
                    null
                }

            return if (manager != null) {
                TopicsHelper(manager)
            } else {
                null
            }
        }

        // Builds a loader from the context and provider number, then casts what it returns to h_2.
        // A NoClassDefFoundError thrown by that call is logged with the version read again, which
        // is 0 outside API 31/32, and becomes null.
        private fun loadManager(context: Context, provider: Int): h_2? {
            val loader = a2.b_2(context, provider)
            try {
                return loader.invoke(context) as h_2?
            } catch (exception: NoClassDefFoundError) {
                val sdkInt = Build.VERSION.SDK_INT
                val extensionsVersion = if (sdkInt == 31 || sdkInt == 32) w1.a_2.a.a() else 0
                Log.d(
                    "TopicsManager",
                    "Unable to find adservices code, check manifest for uses-library tag, " +
                            "versionS=$extensionsVersion"
                )
            }
            return null
        }
    }
}
