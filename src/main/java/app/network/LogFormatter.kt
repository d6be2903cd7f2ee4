package app.network

import android.util.Log

/**
 * Line helper of the "AFN" request logs: logs each (tag, message) pair in order and returns a
 * builder that starts the next line with the last text, e.g. format("AFN", "--SUCCESS--", "AFN",
 * "-----", "---") logs two lines and returns a builder holding "---".
 */
object LogFormatter {
    @JvmStatic
    fun format(vararg parts: String): StringBuilder {
        for (i in 0 until parts.size - 1 step 2) Log.i(parts[i], parts[i + 1])
        return StringBuilder(parts[parts.size - 1])
    }
}
