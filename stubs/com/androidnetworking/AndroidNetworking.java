// A small stand-in for Fast Android Networking (com.androidnetworking), which is not served on Maven Central:
// its entry points, with only the members that the app calls. The work is done by ANRequest over OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Nothing to set up: the OkHttp client is made on first use. */
    public static void initialize(Context context) {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    /** Cancels every pending request with this tag; their answers are dropped. */
    public static void cancel(Object tag) {
        ANRequest.cancelWithTag(tag);
    }
}
