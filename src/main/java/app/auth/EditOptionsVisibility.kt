package app.auth

import android.view.View
import bindings.SettingsBinding
import jd.b_2
import jd.c_2

class EditOptionsVisibility(
    private val binding: SettingsBinding
) : b_2, c_2 {

    override fun b() { binding.editOptions.visibility = View.VISIBLE   }
    /**
     * INVISIBLE, not GONE, so the options keep their layout space.
     */
    override fun a() { binding.editOptions.visibility = View.INVISIBLE }
}
