package app.auth

import android.app.Dialog
import android.view.View

/**
 * Close button of a dialog: every code only dismisses it (the code tells the callers apart).
 */
class DismissClickListener(private val dialog: Dialog, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
