package id

import android.content.Context
import android.content.SharedPreferences

/** The app's flags in "PREFERENCE_LUMINA": owned products and unlocked categories. */
class UserPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)

    /** True when the lifetime plan is owned. */
    fun isAvailable(): Boolean = sharedPreferences.getBoolean("lifetime", false)

    fun saveCollectionFlag(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
