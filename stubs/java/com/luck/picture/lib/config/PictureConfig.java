// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig, by LuckSiege):
// the media type constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    private PictureConfig() {
    }
}
