package com.garviro.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 图片选择器封装
 */

public class PictureSelectorHelper {
    // 打开图片选择器
    public static void openPictureSelector(Activity mActivity) {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(0)// 图片列表点击 0单选 1多选
                .imageSpanCount(3)// 是否可预览行数
                .maxSelectNum(1)// 最大图片选择数量
                .freeStyleCropEnabled(false)// 是否只是裁剪:true or false
                .compress(true)//是否压缩：true or false
                .enableCrop(true)//是否图片裁剪：true or false
                .cropCompressQuality(100)// 图片裁剪质量:默认100
                .withAspectRatio(160,160)//图片裁剪宽高，不填默认None
                .isCamera(false)// 是否显示相机：true or false
                .openClickSound(false)//是否开启点击声音
                .forResult(4101);

    }

    /**
     * 简单的图片多选
     */
    public static void openSimplePicker(Activity context){
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)//是否图片裁剪：true or false
                .cropCompressQuality(100)// 图片裁剪质量
                .forResult(4101);
    }


}
