/*
 * Loads images from a URL or path into ImageViews with Glide, showing a placeholder while loading
 * and an error image on failure. The variants differ only in the bitmap transformations they
 * apply: centre crop plus rounded corners, rounded corners only, none with a cross-fade, or centre
 * crop followed by a custom crop step.
 */
package com.garviro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.garviro.widget.CropTransformation;
import com.garviro.widget.RoundTransformation;

public class ImageLoader {
    public static void displayImageTransformed(Context mContext, String photo, int placeholder, int failPhoto, int radius, final ImageView imageView) {
        // Transformations run in array order, so the bitmap is first centre-cropped to the view
        // and then given corners of the given radius. DiskCacheStrategy.ALL keeps both the source
        // and the transformed result on disk.
        Glide.with(mContext).load(photo).asBitmap().error(failPhoto).placeholder(placeholder)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new RoundTransformation(mContext, radius)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    public static void displayImageRounded(Context mContext, String photo, int placeholder, int failPhoto, int radius, final ImageView imageView) {
        Glide.with(mContext).load(photo).asBitmap().error(failPhoto).placeholder(placeholder)
                .transform(new BitmapTransformation[]{new RoundTransformation(mContext, radius)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }


    public static void displayImage(Context mContext, String photo, int placeholder, int failPhoto, ImageView imageView) {
        // crossFade animates from the placeholder to the loaded image.
        Glide.with(mContext).load(photo).error(failPhoto).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(imageView);
    }

    public static void displayImageCropped(Context mContext, String photo, int placeholder, int failPhoto, ImageView imageView) {
        // No disk cache strategy is set here, so Glide's default applies.
        Glide.with(mContext).load(photo).centerCrop().placeholder(placeholder).error(failPhoto).transform(new BitmapTransformation[]{new CropTransformation(mContext)}).into(imageView);
    }


}
