// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel, by LuckSiege):
// the picking options; forResult() starts the picking. There is no picker screen of its own here:
// the gallery is the system's content chooser (ACTION_GET_CONTENT), the camera the system camera
// (ACTION_IMAGE_CAPTURE), and PictureSelector.obtainMultipleResult() reads what they return.
// Cropping is not done; the crop and display options are taken and have no effect.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean compress;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    /** The result's LocalMedia carry a compressed copy (getCompressPath()). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    /** Starts picking; the activity gets the result in onActivityResult(requestCode, ...). */
    public void forResult(int requestCode) {
        PictureSelector.sAppContext = activity.getApplicationContext();
        PictureSelector.sCompress = compress;
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType(mimeType == PictureConfig.TYPE_IMAGE ? "image/*" : "*/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            content.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            intent = Intent.createChooser(content, null);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
