/*
 * Receives parsed network results, logs each success or error between separator lines, and hands
 * it on to a ResponseCallback. kind only decides what type a successful result is cast to.
 */
package app.network

import callbacks.ResponseCallback
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import android.util.Log
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import okhttp3.Response

/**
 * Logs request results and forwards them to [callback]; [kind] 0 expects a [CategoryResponse], otherwise a [User].
 */
class LoggingResponseCallback : ParsedRequestListener<Any> {

    val callback: ResponseCallback
    val kind: Int

    /**
     * Both fields are set once and never change, so the branch onResponse takes is fixed for the
     * life of the instance.
     */
    constructor(callback: ResponseCallback, kind: Int) {
        this.callback = callback
        this.kind = kind
    }

    override fun onResponse(result: Any) {
        when (kind) {
            0 -> {
                // If kind is 0 but the parsed result is not a CategoryResponse, this cast throws
                // ClassCastException and callback.onSuccess is never reached.
                val response = result as CategoryResponse
                // A bare separator line comes first. It is followed by the result of
                // LogFormatter.format with the response and a dash run appended.
                Log.i("AFN", "------------------------")
                Log.i(
                    "AFN",
                    LogFormatter.format("AFN", "---------SUCCESS--------", "AFN", "------------------------", "---------")
                        .append(response).append("-------").toString()
                )
                // Logging happens before forwarding, so the result is in the log even if onSuccess
                // throws.
                callback.onSuccess(response)
            }
            else -> {
                // Any kind other than 0, negative values included, takes this User cast.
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
     * Both kinds handle errors the same way: log anError.response, then forward the error unchanged.
     */
    override fun onError(anError: ANError) {
        when (kind) {
            0 -> {
                // A connection error has no response, so null is logged and the error still
                // reaches onError.
                val response: Response? = anError.response
                Log.i("AFN", "------------------------")
                Log.i("AFN",
                    LogFormatter.format("AFN", "----------ERROR---------", "AFN", "------------------------", "---------")
                        .append(response).append("-------").toString())
                callback.onError(anError)
            }
            else -> {
                // These steps repeat the kind 0 branch, so editing only one branch makes the two
                // kinds handle errors differently.
                val response: Response? = anError.response
                Log.i("AFN", "------------------------")
                Log.i("AFN",
                    LogFormatter.format("AFN", "----------ERROR---------", "AFN", "------------------------", "---------")
                        .append(response).append("-------").toString())
                callback.onError(anError)
            }
        }
    }

}
