// A small stand-in for Fast Android Networking's ANRequest (the library is not served on Maven Central), with only
// the members that the app calls: a GET or form POST run on OkHttp off the main thread, the answer parsed with Gson
// (or org.json, or kept as text) and handed to the listener on the main looper. Requests are kept by tag until
// delivered, so that AndroidNetworking.cancel(tag) can stop them; a cancelled request's answer is dropped.
// The Java system property "wallpapers.api" (e.g. http://127.0.0.1:8077) sends any url on the hosts api.example and
// backend.example to that base instead, path and query kept; other urls go as they are.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ANRequest");
        thread.setDaemon(true);
        return thread;
    });
    private static final Set<ANRequest> PENDING = ConcurrentHashMap.newKeySet();

    private final boolean post;
    private String url;
    private Object tag;
    private final Map<String, String> queryParameters = new LinkedHashMap<>();
    private final Map<String, String> bodyParameters = new LinkedHashMap<>();
    private Call call;
    private boolean cancelled;

    private ANRequest(boolean post, String url) {
        this.post = post;
        this.url = url;
    }

    public <T> void getAsObject(Class<T> objectClass, ParsedRequestListener<? super T> listener) {
        execute(body -> {
            T result = GSON.fromJson(body, objectClass);
            if (result == null) throw new IllegalStateException("empty body");
            return result;
        }, listener::onResponse, listener::onError);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        execute(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsString(StringRequestListener listener) {
        execute(body -> body, listener::onResponse, listener::onError);
    }

    /** Used by AndroidNetworking.cancel. */
    public static void cancelWithTag(Object tag) {
        for (ANRequest request : PENDING) {
            if (request.tag != null && request.tag.equals(tag)) request.cancel();
        }
    }

    private synchronized void cancel() {
        cancelled = true;
        if (call != null) call.cancel();
    }

    private synchronized boolean isCancelled() {
        return cancelled;
    }

    private interface Parser<R> {
        R parse(String body) throws Exception;
    }

    private <R> void execute(Parser<R> parser, Consumer<R> onResponse, Consumer<ANError> onError) {
        PENDING.add(this);
        EXECUTOR.execute(() -> {
            R result = null;
            ANError error = null;
            try {
                HttpUrl.Builder target = HttpUrl.get(rewrite(url)).newBuilder();
                for (Map.Entry<String, String> e : queryParameters.entrySet()) target.addQueryParameter(e.getKey(), e.getValue());
                Request.Builder request = new Request.Builder().url(target.build());
                if (post) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, String> e : bodyParameters.entrySet()) form.add(e.getKey(), e.getValue());
                    request.post(form.build());
                }
                synchronized (this) {
                    if (cancelled) return;
                    call = CLIENT.newCall(request.build());
                }
                try (Response response = call.execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        error = new ANError(response, body);
                    } else {
                        try {
                            result = parser.parse(body);
                        } catch (Exception e) {
                            error = new ANError("parseError", e);
                        }
                    }
                }
            } catch (Exception e) {
                error = new ANError("connectionError", e);
            } finally {
                if (isCancelled()) PENDING.remove(this);
            }
            R delivered = result;
            ANError failed = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                PENDING.remove(this);
                // A cancelled request ends here with neither callback, unlike Fast Android
                // Networking, whose cancel delivers onError with an ANError whose detail is
                // requestCancelledError if no answer was delivered yet.
                if (isCancelled()) return;
                if (failed != null) onError.accept(failed);
                else onResponse.accept(delivered);
            });
        });
    }

    private static String rewrite(String url) {
        String base = System.getProperty("wallpapers.api");
        HttpUrl parsed = HttpUrl.parse(url);
        if (base == null || base.isEmpty() || parsed == null) return url;
        if (!parsed.host().equals("api.example") && !parsed.host().equals("backend.example")) return url;
        String query = parsed.encodedQuery();
        return base.replaceAll("/+$", "") + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }

    public static class GetRequestBuilder {
        private final ANRequest request;

        public GetRequestBuilder(String url) {
            request = new ANRequest(false, url);
        }

        public GetRequestBuilder setTag(Object tag) {
            request.tag = tag;
            return this;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            request.queryParameters.put(key, value);
            return this;
        }

        /** Replaces {key} in the url. */
        public GetRequestBuilder addPathParameter(String key, String value) {
            request.url = request.url.replace("{" + key + "}", value);
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class PostRequestBuilder {
        private final ANRequest request;

        public PostRequestBuilder(String url) {
            request = new ANRequest(true, url);
        }

        public PostRequestBuilder setTag(Object tag) {
            request.tag = tag;
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            request.bodyParameters.put(key, value);
            return this;
        }

        /** Every request starts at once on its own thread here, so there is no queue for a priority to order. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }
}
