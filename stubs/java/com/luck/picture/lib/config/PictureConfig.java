// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig, by LuckSiege):
// the media type constant the image mime type stands for.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;

    private PictureConfig() {
    }
}
