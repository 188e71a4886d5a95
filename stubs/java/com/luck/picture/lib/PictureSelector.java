// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector, by LuckSiege):
// create(activity).openGallery(type)/openCamera(type) ... forResult(code), and
// obtainMultipleResult(data) in onActivityResult. The result is read from the returned Intent: the
// picked Uris (one, or several in its ClipData) or the camera's picture; each is copied to a file
// in the app's cache so that callers get a local file path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Settings of the last forResult(), read back by obtainMultipleResult(). */
    static Context sAppContext;
    static boolean sCompress;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        this.mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(paths, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addPath(paths, data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // Without EXTRA_OUTPUT the system camera returns only a small thumbnail Bitmap in the
            // "data" extra, so the stub keeps that thumbnail, where PictureSelector's camera saves
            // the full-size photo.
            addPath(paths, (Bitmap) data.getExtras().get("data"));
        }
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressed(sCompress);
            // Nothing is compressed here: the compress path is the same file as the path, whereas
            // PictureSelector writes a separate compressed file.
            media.setCompressPath(sCompress ? path : null);
            result.add(media);
        }
        return result;
    }

    private static void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        File file = newCacheFile();
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException | NullPointerException e) {
            file.delete();
        }
    }

    private static void addPath(List<String> paths, Bitmap bitmap) {
        File file = newCacheFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            file.delete();
        }
    }

    private static File newCacheFile() {
        return new File(sAppContext.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
    }
}
