// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia, by LuckSiege): one
// picked picture: its local file path, and that of its compressed copy when compression was asked for.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private boolean compressed;
    private String compressPath;

    public LocalMedia() {
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
