package app.network

import android.util.Log
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener

/**
 * Fire-and-forget listener (kind 1) for requests whose reply the app does not read, such as the
 * purchase report and the favourite toggle: the reply is ignored and an error is only logged.
 */
class ResponseCallback(val kind: Int) : StringRequestListener {

    override fun onResponse(response: String) {
    }

    override fun onError(anError: ANError) {
        Log.i("AFN", "---------" + anError.errorDetail + " " + anError.errorCode + "-------")
    }
}
