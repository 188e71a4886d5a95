package com.garviro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.b.b_2;
import com.garviro.widget.CropTransformation;
import com.garviro.widget.RoundTransformation;

public class ImageLoader {
    /**
     * Loads photo with placeholder and failure images and applies both transformations, passing
     * radius to RoundTransformation. The callback then sets the bitmap on imageView.
     */
    public static void displayImageTransformed(Context mContext, String photo, int placeholder, int failPhoto, int radius, final ImageView imageView) {
        Glide.b(mContext).a(photo).h().a(failPhoto).b(placeholder)
                .a(new com.bumptech.glide.load.resource.bitmap.d[]{new com.bumptech.glide.load.resource.bitmap.e(mContext), new RoundTransformation(mContext, radius)})
                .a(b_2.ALL)
                .a(new com.bumptech.glide.f.b.b(imageView) {
                    @Override
                    protected void a(Bitmap resource) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Same as displayImageTransformed, but only RoundTransformation is applied.
     */
    public static void displayImageRounded(Context mContext, String photo, int placeholder, int failPhoto, int radius, final ImageView imageView) {
        Glide.b(mContext).a(photo).h().a(failPhoto).b(placeholder)
                .a(new com.bumptech.glide.load.resource.bitmap.d[]{new RoundTransformation(mContext, radius)})
                .a(b_2.ALL)
                .a(new com.bumptech.glide.f.b.b(imageView) {
                    @Override
                    protected void a(Bitmap resource) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }


    /**
     * Plain load into imageView with placeholder and failure images and no custom transformation.
     */
    public static void displayImage(Context mContext, String photo, int placeholder, int failPhoto, ImageView imageView) {
        Glide.b(mContext).a(photo).a(failPhoto).b(placeholder).a(b_2.ALL).c().a(imageView);
    }

    /**
     * Applies CropTransformation only. The placeholder and failure calls receive the same values
     * as in displayImage, just in the other order.
     */
    public static void displayImageCropped(Context mContext, String photo, int placeholder, int failPhoto, ImageView imageView) {
        Glide.b(mContext).a(photo).a().b(placeholder).a(failPhoto).a(new com.bumptech.glide.load.resource.bitmap.d[]{new CropTransformation(mContext)}).a(imageView);
    }


}
