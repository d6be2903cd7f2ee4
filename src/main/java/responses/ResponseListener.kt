package responses

import android.util.Log
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import org.json.JSONObject

/**
 * Like status (kind 3): turns the {"liked": bool} reply of /isliked into a Boolean for [handler]
 * (AiWallpaperActionHandler mode 2 starts the favourite animation or resets the icon).
 */
class ResponseListener(val handler: (Any?) -> Any?, val kind: Int) : JSONObjectRequestListener {

    override fun onResponse(response: JSONObject) {
        handler(response.optBoolean("liked", false))
    }

    override fun onError(anError: ANError) {
        Log.i("AFN", "---------" + anError.errorDetail + " " + anError.errorCode + "-------")
    }
}
