/*
 * Downloads an app update and hands it to the installer. onStartCommand checks the URL, shows a
 * start toast and runs download on a new thread. That thread posts the result back to the main
 * thread, which either shows a failure toast or starts the install. Each start then stops itself
 * with its own startId. download saves to the app's download folder and returns null on any
 * failure.
 */
package com.garviro.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.garviro.app.log.Logger;
import com.garviro.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本: downloads the file at the "fileurl" extra into the app's download folder, then hands
 * it to the installer and stops. Start and failure are shown as toasts, progress goes to the log.
 */
public class DownloadService extends Service {

    /**
     * The toast and the install call must run on the main thread, so the worker thread posts them
     * through this handler.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing or empty "fileurl" stops this start at once without any
        // download.
        final String fileUrl = intent == null ? null : intent.getStringExtra("fileurl");
        if (TextUtils.isEmpty(fileUrl)) {
            // stopSelf(startId) ends the service only if no newer start has come in since, so a
            // second start that is still downloading keeps it alive.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Toast.makeText(this, "开始下载新版本...", Toast.LENGTH_SHORT).show();
        // Network and file I/O run off the main thread. Each start gets its own thread, so two
        // starts download at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = download(fileUrl);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file == null) {
                            Toast.makeText(DownloadService.this, "下载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                        } else {
                            AppUtils.installApk(DownloadService.this, file.getAbsolutePath());
                        }
                        // This runs after success or failure, so every start that got this far
                        // releases its hold on the service.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        // START_NOT_STICKY means the system will not restart the service if it is killed
        // mid-download.
        return START_NOT_STICKY;
    }

    /**
     * @return the saved file, or null when the download failed
     */
    private File download(String fileUrl) {
        // getExternalFilesDir returns null when external storage is unavailable. In that case the
        // file goes to internal storage.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The file name is the last URL segment. For example, "/files/app.apk" gives "app.apk". A
        // URL that ends in "/" has no segment and falls back to "update.apk". A file with the same
        // name is overwritten.
        String name = Uri.parse(fileUrl).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        File file = new File(dir, name);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200, including redirects, counts as a failure. The file has
            // not been opened yet at this point.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.error("DownloadService", "download failed, HTTP " + connection.getResponseCode());
                return null;
            }
            // getContentLength returns -1 when the length is unknown. The total > 0 check below
            // then skips progress logging entirely.
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // The sum is done in long, so done*100 cannot overflow on large files. For
                        // a 2,000,000-byte total, the first 8192 bytes give 819200/2000000 = 0%. A
                        // line is logged only when the percentage changes, so there are at most
                        // 101 lines.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            Logger.debug("DownloadService", "download " + percent + "%");
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            Logger.error("DownloadService", "download failed: " + e);
            // Any exception removes the partly written file, so a later install never picks up a
            // truncated download. delete just returns false if the file was never created.
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
