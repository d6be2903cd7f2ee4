/*
 * Animation listener that makes the settings container visible when an animation starts and leaves
 * it invisible, still holding its layout space, when it stops.
 */
package app.auth

import android.view.View
import bindings.SettingsBinding
import com.github.florent37.viewanimator.AnimationListener

class EditOptionsVisibility(
    private val binding: SettingsBinding
) : AnimationListener.Start, AnimationListener.Stop {

    override fun onStart() { binding.container.visibility = View.VISIBLE   }
    override fun onStop() { binding.container.visibility = View.INVISIBLE }
}
