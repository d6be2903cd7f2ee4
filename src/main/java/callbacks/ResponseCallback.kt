package callbacks

import com.androidnetworking.error.ANError

/**
 * Result handler behind the "AFN" logging listeners (MultiCallbackHandler and MultiCallback kind 2,
 * LoggingResponseCallback): gets the parsed reply, or the request's error.
 */
interface ResponseCallback {
    fun onSuccess(result: Any)
    fun onError(anError: ANError)
}
