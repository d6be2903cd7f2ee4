/*
 * Handles clicks in one of two ways chosen by kind. Kind 0 passes the click to the date picker
 * listener held in second, then calls dispatch(1) on the delegate held in first. Any other kind
 * restarts the app from the crash screen held in first, launching the activity class config.a.
 */
package app.click

import android.content.Intent
import android.os.Process
import android.view.View
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity

// Library branches of ClickHandler (a Material date picker click delegate and the crash screen's
// restart), cut from src/main/java/app/click/ClickHandler.kt.
class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val delegate = first as ClickDelegate
                (second as com.google.android.material.datepicker.l_2).onClick(view)
                delegate.dispatch(1)
            }
            else -> {
                val activity = first as DefaultErrorActivity
                val config = second as p3.a_2
                val intent = Intent(activity, config.a)
                intent.addFlags(270565376)
                // The main action and launcher category are added only when the intent names a
                // component.
                if (intent.component != null) {
                    intent.setAction("android.intent.action.MAIN")
                    intent.addCategory("android.intent.category.LAUNCHER")
                }

                // The crash screen finishes and the new activity starts before the process is
                // killed, so the restart is requested from the old process. System.exit then
                // follows as a second way to end the process.
                activity.finish()
                activity.startActivity(intent)
                Process.killProcess(Process.myPid())
                System.exit(10)
            }
        }
    }
}
