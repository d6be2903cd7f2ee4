// A small stand-in for Fast Android Networking's JSONObjectRequestListener (the library is not served on Maven Central).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
