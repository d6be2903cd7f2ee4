// A small stand-in for Fast Android Networking's ParsedRequestListener (the library is not served on Maven Central).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
