package app.network

import ab.LogFormatter
import android.util.Log
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import okhttp3.Response

/**
 * Logs request results and forwards them to [callback]; [kind] 0 expects a [CategoryResponse], otherwise a [User].
 */
class LoggingResponseCallback : i4.b_2 {

    /**
     * Receives every result and error after it has been logged.
     */
    val callback: ErrorListener
    val kind: Int

    constructor(callback: ErrorListener, kind: Int) {
        this.callback = callback
        this.kind = kind
    }

    /**
     * Kind 0 casts to CategoryResponse and any other kind casts to User. A mismatched type throws
     * before anything is logged or forwarded.
     */
    override fun x(result: Any?) {
        when (kind) {
            0 -> {
                val response = result as CategoryResponse
                Log.i("AFN", "------------------------")
                Log.i(
                    "AFN",
                    LogFormatter.format("AFN", "---------SUCCESS--------", "AFN", "------------------------", "---------")
                        .append(response).append("-------").toString()
                )
                // Logging comes first, so the log line always precedes whatever the callback does.
                callback.onSuccess(response)
            }
            else -> {
                val response = result as User
                Log.i("AFN", "------------------------")
                Log.i(
                    "AFN",
                    LogFormatter.format("AFN", "---------SUCCESS--------", "AFN", "------------------------", "---------")
                        .append(response).append("-------").toString()
                )
                callback.onSuccess(response)
            }
        }
    }

    /**
     * Both kinds handle errors the same way: log anError.a, then forward the error unchanged.
     */
    override fun c(anError: h4.a_2) {
        when (kind) {
            0 -> {
                // Declared as non-null Response, so a null anError.a throws before onError is
                // reached.
                val response: Response = anError.a
                Log.i("AFN", "------------------------")
                Log.i("AFN",
                    LogFormatter.format("AFN", "----------ERROR---------", "AFN", "------------------------", "---------")
                        .append(response).append("-------").toString())
                callback.onError(anError)
            }
            else -> {
                val response: Response = anError.a
                Log.i("AFN", "------------------------")
                Log.i("AFN",
                    LogFormatter.format("AFN", "----------ERROR---------", "AFN", "------------------------", "---------")
                        .append(response).append("-------").toString())
                callback.onError(anError)
            }
        }
    }

}
