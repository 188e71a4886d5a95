package com.garviro.util;

import android.app.Activity;

import com.luck.picture.lib.b_2;

/**
 * 图片选择器封装
 */

public class PictureSelectorHelper {
    // 打开图片选择器
    public static void openPictureSelector(Activity mActivity) {
        b_2.a(mActivity)
                .a(com.luck.picture.lib.config.a_2.b())
                .b(0)// 图片列表点击 0单选 1多选
                .c(3)// 是否可预览行数
                .a(1)// 最大图片选择数量
                .d(false)// 是否只是裁剪:true or false
                .b(true)//是否压缩：true or false
                .a(true)//是否图片裁剪：true or false
                .d(100)// 图片裁剪质量:默认100
                .a(160,160)//图片裁剪宽高，不填默认None
                .c(false)// 是否显示相机：true or false
                .e(false)//是否开启点击声音
                .e(4101);

    }

    /**
     * 简单的图片多选
     */
    public static void openSimplePicker(Activity context){
        b_2.a(context)
                .b(com.luck.picture.lib.config.a_2.b())
                .a(true)//是否图片裁剪：true or false
                .d(100)// 图片裁剪质量
                .e(4101);
    }


}
