/*
 * Prepares the activity window for a shared-element container-transform entry, using the
 * transition name carried in params.
 */
package app.auth

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.skydoves.transformationlayout.TransformationLayout

/**
 * Library code cut from src/main/java/app/auth/ThemedTransitionActivity.kt: TransformationLayout's
 * onTransformationEndContainer(params), inlined there; the activity now calls the library's function.
 */
abstract class ThemedTransitionActivity {
    fun onTransformationEndContainer(params: TransformationLayout.Params) {
            // Activity transitions must be requested before the window's content is added, or the
            // platform throws.
            window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            val content = findViewById<View>(android.R.id.content)
            // The content view takes the transition name from params, so it matches the shared
            // element it enters from.
            ViewCompat.setTransitionName(content, params.transitionName)
            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            window.sharedElementEnterTransition = t7.e_2.o(params)
            window.sharedElementReturnTransition = t7.e_2.o(params)
    }
}
