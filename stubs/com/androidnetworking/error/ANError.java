// A small stand-in for Fast Android Networking's ANError (the library is not served on Maven Central):
// a failed request, with the HTTP status and body when the server answered.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;
    private final Response response;

    /** No usable answer: "connectionError" or "parseError". */
    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = 0;
        this.errorBody = null;
        this.errorDetail = errorDetail;
        this.response = null;
    }

    /** The server answered with a status outside 200..299. */
    public ANError(Response response, String errorBody) {
        super("responseFromServerError " + response.code());
        this.errorCode = response.code();
        this.errorBody = errorBody;
        this.errorDetail = "responseFromServerError";
        this.response = response;
    }

    /** The HTTP status, 0 when there was none. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public Response getResponse() {
        return response;
    }
}
