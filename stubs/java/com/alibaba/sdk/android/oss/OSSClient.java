// Stand-in for Aliyun OSS Android SDK com.alibaba.sdk.android.oss.OSSClient. Aliyun OSS cannot be
// reached from this machine, so the client stores objects on the endpoint it is given (the backend
// stand-in, from a setting): asyncPutObject reads the local file and sends its bytes by HTTP PUT to
// <endpoint>/oss/<bucket>/<key> on a worker thread, reporting progress while it sends; a 2xx answer
// calls onSuccess, another answer onFailure with a ServiceException, an I/O failure onFailure with a
// ClientException - on that worker thread, as the SDK does. Requests are not signed.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentialProvider = credentialProvider;
    }

    /**
     * Returns nothing, where the SDK's asyncPutObject returns an OSSAsyncTask that can cancel or
     * wait on the upload. Each call here starts a new thread.
     */
    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                putObject(request, completedCallback);
            }
        }, "oss-put-object").start();
    }

    private void putObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        HttpURLConnection connection = null;
        try {
            File file = new File(request.getUploadFilePath());
            long total = file.length();
            URL url = new URL(endpoint + "/oss/" + encode(request.getBucketName()) + "/" + encode(request.getObjectKey()));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progress != null) {
                        progress.onProgress(request, sent, total);
                    }
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 == 2) {
                readAll(connection.getInputStream());
                // The result is empty here. The SDK's carries the ETag, the request id and the
                // status code.
                callback.onSuccess(request, new PutObjectResult());
            } else {
                InputStream error = connection.getErrorStream();
                String raw = error != null ? readAll(error) : "";
                // errorCode gets the HTTP status as text and hostId the endpoint's host. The SDK
                // parses both from the XML error body and passes the status separately as a
                // number.
                callback.onFailure(request, null, new ServiceException(connection.getResponseMessage(),
                        String.valueOf(status), connection.getHeaderField("x-oss-request-id"), url.getHost(), raw));
            }
        } catch (IOException e) {
            // Nothing is retried here. By default, the SDK retries a failed request before it
            // reports the failure.
            callback.onFailure(request, new ClientException(e), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String segment) throws IOException {
        return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
