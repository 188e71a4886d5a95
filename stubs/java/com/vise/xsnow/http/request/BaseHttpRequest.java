// Stand-in for XSnow 2.x com.vise.xsnow.http.request.BaseHttpRequest: a request to one path with
// params; request(ACallback) sends it with HttpURLConnection on a background thread, parses the
// reply body with Gson into the callback's type argument (the raw body when that is String) and
// calls the callback on the main looper. Failures carry XSnow's codes: 1000 unknown, 1001 parse,
// 1002 network, 1003 HTTP status not 2xx, 1005 SSL, 1006 timeout.
package com.vise.xsnow.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

public abstract class BaseHttpRequest<R extends BaseHttpRequest> extends BaseRequest<R> {

    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int HTTP_ERROR = 1003;
    private static final int SSL_ERROR = 1005;
    private static final int TIMEOUT_ERROR = 1006;
    private static final int TIMEOUT_MILLIS = 60 * 1000;

    private static final Gson GSON = new Gson();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ViseHttp");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler mainHandler;

    protected final String suffixUrl;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public BaseHttpRequest(String suffixUrl) {
        this.suffixUrl = suffixUrl;
    }

    public R addParam(String paramKey, String paramValue) {
        params.put(paramKey, paramValue);
        return (R) this;
    }

    public <T> void request(final ACallback<T> callback) {
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        final String base = baseUrl != null ? baseUrl : ViseHttp.CONFIG().getBaseUrl();
        WORKERS.execute(() -> {
            try {
                String reply = send(base);
                T data = type == String.class ? (T) reply : (T) GSON.fromJson(reply, type);
                deliver(() -> callback.onSuccess(data));
            } catch (HttpStatusException e) {
                fail(callback, HTTP_ERROR, e.getMessage());
            } catch (JsonParseException e) {
                fail(callback, PARSE_ERROR, e.getMessage());
            } catch (SocketTimeoutException e) {
                fail(callback, TIMEOUT_ERROR, e.toString());
            } catch (ConnectException | UnknownHostException e) {
                fail(callback, NETWORK_ERROR, e.toString());
            } catch (SSLException e) {
                fail(callback, SSL_ERROR, e.toString());
            } catch (IOException | RuntimeException e) {
                fail(callback, UNKNOWN, e.toString());
            }
        });
    }

    protected abstract String method();

    /** The query string (without '?'), "" for none. */
    protected abstract String query();

    /** Content type of body(), or null when there is no body. */
    protected abstract String contentType();

    protected abstract byte[] body();

    protected static String encode(Map<String, ?> fields) {
        StringBuilder out = new StringBuilder();
        try {
            for (Map.Entry<String, ?> field : fields.entrySet()) {
                if (out.length() > 0) {
                    out.append('&');
                }
                out.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    private String send(String base) throws IOException {
        String query = query();
        URL url = new URL(new URL(base), query.isEmpty() ? suffixUrl : suffixUrl + "?" + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = body();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType());
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpStatusException("HTTP " + status + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                // The body is always decoded as UTF-8, whatever charset the reply's Content-Type
                // names, whereas XSnow reads it through OkHttp's ResponseBody.string(), which
                // honours that charset.
                return new String(reply.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static <T> void fail(final ACallback<T> callback, final int code, final String message) {
        deliver(() -> callback.onFail(code, message));
    }

    private static synchronized void deliver(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    private static class HttpStatusException extends IOException {
        HttpStatusException(String message) {
            super(message);
        }
    }
}
